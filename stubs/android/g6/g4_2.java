// Stand-in for AdMob's internal app-open orientation parcel.
package g6;

public final class g4_2 {
    public final int orientation;

    public g4_2(int orientation) {
        this.orientation = orientation;
    }
}
