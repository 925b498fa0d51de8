// Stand-in for AdMob's internal app-open load callback wrapper: the callback and the ad unit.
package q7;

import com.google.android.gms.ads.AdLoadCallback;

public final class nj {
    public final AdLoadCallback callback;
    public final String adUnitId;

    public nj(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
