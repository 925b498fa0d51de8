package app.nativead;

/**
 * Keeps the ConsentManager whose consent request this listener is attached to.
 */
public final class ConsentErrorListener implements x9.c_2 {

    public final ConsentManager owner;

    public ConsentErrorListener(ConsentManager outer) {
        this.owner = outer;
    }
}
