// Stand-in for AdMob's internal app-open load callback wrapper: the callback and the ad unit.
package ads;

import com.google.android.gms.ads.AdLoadCallback;

public final class AppOpenCallbackWrapper {
    public final AdLoadCallback callback;
    public final String adUnitId;

    public AppOpenCallbackWrapper(AdLoadCallback callback, String adUnitId) {
        this.callback = callback;
        this.adUnitId = adUnitId;
    }
}
