/*
 * Packages one deferred ad load as a Runnable: the constructor only stores its arguments, and
 * run() branches on kind. The kind 0 branch creates an AdManager for the app-open size, attaches
 * an AppOpenCallbackWrapper and starts the load with the converted request. Both branches report
 * an IllegalStateException through ExceptionReporter under their own tag instead of throwing it
 * from run().
 */
package ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import adutil.ClientLog;

/**
 * Runs one load chosen by kind. A kind of 0 loads like AppOpenAdLoadTask but without setting the
 * orientation. Any other value loads through InterstitialLoader with an InterstitialAdLoadCallback.
 */
public final class AdLoadTask implements Runnable {
    public final int kind;
    public final Context context;
    public final String adUnitId;
    public final AdRequest adRequest;
    /**
     * Stored under the library's base callback type; run() narrows it to the subtype that matches
     * kind.
     */
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, String adUnitId, AdRequest adRequest, AdLoadCallback callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (kind){
            case 0:
                final Context context = this.context;
                final String adUnitId = this.adUnitId;
                final AdRequest adRequest = this.adRequest;
                // kind 0 requires callback to be an AdLoader.AdLoadCallback. Any other AdLoadCallback subtype
                // throws ClassCastException here, outside the try.
                final AdLoader.AdLoadCallback callback = (AdLoader.AdLoadCallback) this.callback;
                // The outer catch covers everything after the cast, so an IllegalStateException
                // from reading the request or creating the manager is reported as an
                // AppOpenAd.load failure rather than thrown from run().
                try {
                    AdRequestData adRequestInternal = adRequest.requestData;
                    final MediationAdapterCreator adapterCreator = new MediationAdapterCreator();

                    RequestConverter requestConverter = RequestConverter.instance;
                    // A RemoteException from creating or driving the manager is only logged, so
                    // nothing about it reaches the caller through this method.
                    try {
                        AdSizeParcel adSize = AdSizeParcel.appOpen();
                        AdManager adLoader = new AdManagerCreator(
                                AdClient.instance.api, context, adSize, adUnitId, adapterCreator).create(context, false);
                        // With a null manager no load is started, and this branch never touches
                        // the callback.
                        if (adLoader != null) {
                            adLoader.setAppOpenCallback(new AppOpenCallbackWrapper(callback, adUnitId));
                            adLoader.loadAd(requestConverter.toParcel(context, adRequestInternal));
                        }
                    } catch (RemoteException e) {
                        ClientLog.warn("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e) {
                    ExceptionReporter.of(context).report(e, "AppOpenAd.load");
                }
                break;

            default:
                final Context context1 = this.context;
                final String adUnitId1 = this.adUnitId;
                final AdRequest adRequest1 = this.adRequest;
                // Every kind other than 0 requires an InterstitialAdLoadCallback, otherwise this cast throws
                // ClassCastException.
                final InterstitialAdLoadCallback callback1 = (InterstitialAdLoadCallback) this.callback;
                try {
                    // The interstitial branch passes the raw requestData straight to
                    // InterstitialLoader; it catches no RemoteException, only the
                    // IllegalStateException reported below.
                    new InterstitialLoader(context1, adUnitId1).load(adRequest1.requestData, callback1);
                } catch (IllegalStateException e) {
                    ExceptionReporter.of(context1).report(e, "InterstitialAd.load");
                }
        }
    }
}
