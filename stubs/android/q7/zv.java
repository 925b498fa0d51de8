// Stand-in for AdMob's internal interstitial loader. With no ad service here, f loads nothing.
package q7;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import g6.j2_2;

public final class zv {
    public zv(Context context, String adUnitId) {
    }

    public void f(j2_2 request, InterstitialAdLoadCallback callback) {
    }
}
