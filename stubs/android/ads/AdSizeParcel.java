// Stand-in for AdMob's internal ad size parcel; appOpen() is the app-open size.
package ads;

public final class AdSizeParcel {
    public static AdSizeParcel appOpen() {
        return new AdSizeParcel();
    }
}
