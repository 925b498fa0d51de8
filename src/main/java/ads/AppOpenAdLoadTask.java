/*
 * Carries an app-open load onto AdExecutors.background. AdLoader.loadAd builds the task on the
 * main thread, and run() repeats that method's inline load: it creates an AdManager for the
 * app-open size, applies orientation loadType, attaches an AppOpenCallbackWrapper and starts the
 * load.
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;

import adutil.ClientLog;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final int loadType;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final AdLoader.AdLoadCallback callback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequest adRequest, AdLoader.AdLoadCallback callback) {
        this.context = context;
        // Not a constructor argument; every instance gets 1.
        this.loadType = 1;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The fields are copied to locals first, and the body below reads only these locals.
        final Context context = this.context;
        final int loadType = this.loadType;
        final String adUnitId = this.adUnitId;
        final AdRequest adRequest = this.adRequest;
        final AdLoader.AdLoadCallback callback = this.callback;
        // An IllegalStateException anywhere in the load is reported with the AppOpenAd.load tag
        // instead of escaping to the executor, while the inner catch only logs a RemoteException.
        try {
            AdRequestData adRequestInternal = adRequest.requestData;
            final MediationAdapterCreator adapterCreator = new MediationAdapterCreator();

            RequestConverter requestConverter = RequestConverter.instance;
            try {
                AdSizeParcel adSize = AdSizeParcel.appOpen();
                AdManager adLoader = new AdManagerCreator(
                        AdClient.instance.api, context, adSize, adUnitId, adapterCreator).create(context, false);
                // With a null manager nothing is loaded, and the callback receives nothing from
                // this method.
                if (adLoader != null) {
                    // loadType is always 1 here, so the orientation is always set to 1, matching
                    // the inline path in AdLoader.loadAd. Only a value of 3 would skip it.
                    if (loadType != 3) {
                        adLoader.setAppOpenOrientation(new AppOpenOrientation(loadType));
                    }
                    adLoader.setAppOpenCallback(new AppOpenCallbackWrapper(callback, adUnitId));
                    adLoader.loadAd(requestConverter.toParcel(context, adRequestInternal));
                }
            } catch (RemoteException e) {
                ClientLog.warn("#007 Could not call remote method.", e);
            }
        } catch (IllegalStateException e) {
            ExceptionReporter.of(context).report(e, "AppOpenAd.load");
        }
    }
}
