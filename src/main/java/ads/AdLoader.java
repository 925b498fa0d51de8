package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.common.internal.Preconditions;

import adclient.ClientSettings;

import g6.a4_2;
import g6.g4_2;
import g6.g_2;
import g6.j0_2;
import g6.j2_2;
import g6.z3_2;

import q7.l60;
import q7.lp;
import q7.nj;
import q7.rx;
import q7.u60;
import q7.xn;

public abstract class AdLoader {

    // What BillingHandler's type 8 swaps in and bridges: the loaded ad, its event sink and config.
    public LoadedAd loadedAd;
    public EventSink eventSink;
    public Object adConfig;

    public abstract z5.q_2 getResponseInfo();

    /**
     * When both flag checks pass, loading moves to an AppOpenAdLoadTask run on l60.b and this
     * method returns early. Otherwise it loads on the calling thread with g4_2(1).
     */
    @Deprecated
    public static void loadAd(Context context, String adUnitId, AdRequest adRequest, final AdLoadCallback callback) {
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        xn.a(context);
        if (((Boolean) lp.d.e()).booleanValue()) {
            if (((Boolean) ClientSettings.instance.flags.read(xn.K9)).booleanValue()) {
                l60.b.execute(new AppOpenAdLoadTask(context, adUnitId, adRequest, callback));
                return;
            }
        }

        j2_2 adRequestInternal = adRequest.a;
        final rx nativeAdBuilder2 = new rx();

        z3_2 adLoaderBuilder = z3_2.a;
        try {
            a4_2 adSize = a4_2.J0();
            j0_2 adLoader = (j0_2) new g_2(
                    g6.o.f.b, context, adSize, adUnitId, nativeAdBuilder2).d(context, false);
            // A null loader means nothing is loaded and callback is not called here.
            if (adLoader != null) {
                adLoader.B0(new g4_2(1));
                adLoader.n4(new nj(callback, adUnitId));
                adLoader.x0(adLoaderBuilder.a(context, adRequestInternal));
            }
        } catch (RemoteException e) {
            // Remote failures are only logged. The callback gets no failure notice from this
            // method.
            u60.i("#007 Could not call remote method.", e);
        }
    }

    public abstract static class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    }

    public abstract void showAdInActivity(Activity activity);
    public abstract void showAdInFragment(FullScreenContentCallback fm);
}
