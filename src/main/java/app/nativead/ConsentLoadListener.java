package app.nativead;

/**
 * Holds the ConsentManager so ConsentFormListener can reach it through owner.
 */
public final class ConsentLoadListener implements x9.d_2 {

    public final ConsentManager owner;

    public ConsentLoadListener(ConsentManager outer) {
        this.owner = outer;
    }
}
