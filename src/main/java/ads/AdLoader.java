/*
 * Base type for a loaded full-screen ad: it holds the loaded-ad, event-sink and config references
 * and leaves response info and the two show methods to subclasses. Its static loadAd validates its
 * arguments on the main thread. It then either queues an AppOpenAdLoadTask on the background
 * executor or performs the same app-open load inline.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.common.internal.Preconditions;

import adclient.ClientSettings;

import adutil.ClientLog;

public abstract class AdLoader {

    // What BillingHandler's type 8 swaps in and bridges: the loaded ad, its event sink and config.
    public LoadedAd loadedAd;
    public EventSink eventSink;
    public Object adConfig;

    public abstract ResponseInfo getResponseInfo();

    /**
     * When both flag checks pass, loading moves to an AppOpenAdLoadTask run on
     * AdExecutors.background and this method returns early. Otherwise it loads on the calling
     * thread with orientation 1.
     */
    @Deprecated
    public static void loadAd(Context context, String adUnitId, AdRequest adRequest, final AdLoadCallback callback) {
        // A null context, a null ad unit id or a call from off the main thread fails here, before
        // any flag or request is read.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        ConfigFlags.initialize(context);
        if (((Boolean) SwitchFlag.APP_OPEN_BACKGROUND_LOAD.get()).booleanValue()) {
            if (((Boolean) ClientSettings.instance.flags.read(ConfigFlags.APP_OPEN_BACKGROUND_LOAD)).booleanValue()) {
                AdExecutors.background.execute(new AppOpenAdLoadTask(context, adUnitId, adRequest, callback));
                return;
            }
        }

        AdRequestData adRequestInternal = adRequest.requestData;
        final MediationAdapterCreator adapterCreator = new MediationAdapterCreator();

        RequestConverter requestConverter = RequestConverter.instance;
        // Unlike AppOpenAdLoadTask.run, this inline path has no IllegalStateException catch, so
        // such an exception reaches the caller; a RemoteException is only logged.
        try {
            AdSizeParcel adSize = AdSizeParcel.appOpen();
            AdManager adLoader = new AdManagerCreator(
                    AdClient.instance.api, context, adSize, adUnitId, adapterCreator).create(context, false);
            if (adLoader != null) {
                adLoader.setAppOpenOrientation(new AppOpenOrientation(1));
                adLoader.setAppOpenCallback(new AppOpenCallbackWrapper(callback, adUnitId));
                adLoader.loadAd(requestConverter.toParcel(context, adRequestInternal));
            }
        } catch (RemoteException e) {
            ClientLog.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Empty subclass of the library callback that AppOpenAdLoadTask requires and kind 0 of
     * AdLoadTask casts to, so app-open callers must extend this type rather than the library base.
     */
    public abstract static class AdLoadCallback extends com.google.android.gms.ads.AdLoadCallback {
    }

    public abstract void showAdInActivity(Activity activity);
    public abstract void showAdInFragment(FullScreenContentCallback fm);
}
