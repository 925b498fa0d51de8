// Stand-in for AdMob's internal interstitial loader. With no ad service here, load() loads nothing.
package ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoader {
    public InterstitialLoader(Context context, String adUnitId) {
    }

    public void load(AdRequestData request, InterstitialAdLoadCallback callback) {
    }
}
