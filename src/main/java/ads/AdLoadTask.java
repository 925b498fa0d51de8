package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import g6.a4_2;
import g6.g_2;
import g6.j0_2;
import g6.j2_2;
import g6.z3_2;

import q7.nj;
import q7.o10;
import q7.rx;
import q7.u60;
import q7.zv;

/**
 * Runs one load chosen by kind. A kind of 0 loads like AppOpenAdLoadTask but without the B0 step.
 * Any other value loads through zv with an InterstitialAdLoadCallback.
 */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequestListener;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback callback, int cod) {
        this.kind = cod;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequestListener = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                final Context context = this.context;
                final String adUnitId = this.adUnitId;
                final AdRequest adRequest = this.adRequestListener;
                // kind 0 requires callback to be an AdLoader.AdLoadCallback. Any other AdLoadCallback subtype
                // throws ClassCastException here, outside the try.
                final AdLoader.AdLoadCallback callback = (AdLoader.AdLoadCallback) this.callback;
                try {
                    j2_2 adRequestInternal = adRequest.a;
                    final rx nativeAdBuilder2 = new rx();

                    z3_2 adLoaderBuilder = z3_2.a;
                    try {
                        a4_2 adSize = a4_2.J0();
                        j0_2 adLoader = (j0_2) new g_2(
                                g6.o.f.b, context, adSize, adUnitId, nativeAdBuilder2).d(context, false);
                        if (adLoader != null) {
                            adLoader.n4(new nj(callback, adUnitId));
                            adLoader.x0(adLoaderBuilder.a(context, adRequestInternal));
                        }
                    } catch (RemoteException e) {
                        u60.i("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    o10.c(context).b(e, "AppOpenAd.load");
                }
                break;

            default:
                final Context context1 = this.context;
                final String adUnitId1 = this.adUnitId;
                final AdRequest adRequest1 = this.adRequestListener;
                // Every kind other than 0 requires an InterstitialAdLoadCallback, otherwise this cast throws
                // ClassCastException.
                final InterstitialAdLoadCallback callback1 = (InterstitialAdLoadCallback) this.callback;
                try {
                    new zv(context1, adUnitId1).f(adRequest1.a, callback1);
                } catch (IllegalStateException e) {
                    o10.c(context1).b(e, "InterstitialAd.load");
                }
        }
    }
}
