package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import g6.a4_2;
import g6.g4_2;
import g6.g_2;
import g6.j0_2;
import g6.j2_2;
import g6.z3_2;

import q7.nj;
import q7.o10;
import q7.rx;
import q7.u60;

/**
 * Runs the load that AdLoader.loadAd hands off to an executor. The constructor always fixes
 * loadType at 1.
 */
public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final int loadType;
    public final String adUnitId;
    public final AdRequest adRequestListener;
    public final AdLoader.AdLoadCallback callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest adRequest, AdLoader.AdLoadCallback callback) {
        this.context = context;
        this.loadType = 1;
        this.adUnitId = adUnitId;
        this.adRequestListener = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        final Context context = this.context;
        final int loadType = this.loadType;
        final String adUnitId = this.adUnitId;
        final AdRequest adRequest = this.adRequestListener;
        final AdLoader.AdLoadCallback callback = this.callback;
        try {
            j2_2 adRequestInternal = adRequest.a;
            final rx nativeAdBuilder2 = new rx();

            z3_2 adLoaderBuilder = z3_2.a;
            try {
                a4_2 adSize = a4_2.J0();
                j0_2 adLoader = (j0_2) new g_2(
                        g6.o.f.b, context, adSize, adUnitId, nativeAdBuilder2).d(context, false);
                if (adLoader != null) {
                    // loadType is always 1 here, so B0 always runs with g4_2(1), matching the
                    // inline path in AdLoader.loadAd. Only a value of 3 would skip it.
                    if (loadType != 3) {
                        adLoader.B0(new g4_2(loadType));
                    }
                    adLoader.n4(new nj(callback, adUnitId));
                    adLoader.x0(adLoaderBuilder.a(context, adRequestInternal));
                }
            } catch (RemoteException e) {
                u60.i("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            o10.c(context).b(e, "AppOpenAd.load");
        }
    }
}
