/*
 * Holds the activity and the client it connected, so the query runs on that same client.
 * PurchasesQueryCallback receives this listener and can reach both through it.
 */
package app.listeners;

import billing.BillingClientBase;
import billing.BillingClientStateListener;
import billing.QueryPurchasesParams;
import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Billing ready listener: once the client connects, queries subscription
 * purchases and hands the result to {@link PurchasesQueryCallback}.
 */
public final class PremiumBillingConnectionListener implements BillingClientStateListener {

    public final PremiumActivity activity;
    public final BillingClientBase billingClient;

    public PremiumBillingConnectionListener(PremiumActivity activity, BillingClientBase billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(BillingResult responseCode) {
        // Response code 0 is the billing library's OK. Any other result, and a disconnect, leave
        // the purchases unqueried.
        if (responseCode.responseCode == 0) {
            QueryPurchasesParams.QueryPurchasesParamsBuilder queryPurchasesParamsBuilder = QueryPurchasesParams.newBuilder();
            // "subs" limits the query to subscription products rather than one-time purchases.
            queryPurchasesParamsBuilder.productType = "subs";
            billingClient.queryPurchases(queryPurchasesParamsBuilder.build(), new PurchasesQueryCallback(this));
        }
    }
}
