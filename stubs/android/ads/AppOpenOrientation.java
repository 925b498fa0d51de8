// Stand-in for AdMob's internal app-open orientation parcel.
package ads;

public final class AppOpenOrientation {
    public final int orientation;

    public AppOpenOrientation(int orientation) {
        this.orientation = orientation;
    }
}
