/*
 * Runs on the splash screen once billing setup finishes. On success it queries the user's
 * subscription purchases and routes the answer to SplashPurchasesListener, which receives this
 * listener. The activity and the client are kept as fields for that listener.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;

import billing.BillingClientBase;
import billing.BillingClientStateListener;
import billing.QueryPurchasesParams;
import purchases.SplashPurchasesListener;

public final class SplashBillingSetupListener implements BillingClientStateListener {
    public final BillingClientBase billingClient;
    public final SplashActivityNew activity;

    public SplashBillingSetupListener(SplashActivityNew splashActivityNew, BillingClientBase billingClient) {
        this.activity = splashActivityNew;
        this.billingClient = billingClient;
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-zero response code skips the query entirely. A disconnect is also ignored, so no
        // reconnect is started from here.
        if (billingResult.responseCode == 0) {
            BillingClientBase client = this.billingClient;
            QueryPurchasesParams.QueryPurchasesParamsBuilder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.productType = "subs";
            // Only purchases of type subs are queried here.
            client.queryPurchases(paramsBuilder.build(), new SplashPurchasesListener(this));
        }
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
    }

}
