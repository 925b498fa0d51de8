// Stand-in for AdMob's internal ad size parcel; J0() is the app-open size.
package g6;

public final class a4_2 {
    public static a4_2 J0() {
        return new a4_2();
    }
}
