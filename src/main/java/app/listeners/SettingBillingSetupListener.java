/*
 * After the settings screen's billing connection succeeds, queries existing subscription purchases
 * and hands the response to PurchaseStateHandler, which updates the stored purchase flag and the
 * screen. The listener keeps both the activity and the client so that the handler can reach the
 * activity through it.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;

import billing.BillingClientBase;
import billing.BillingClientStateListener;
import billing.QueryPurchasesParams;

public final class SettingBillingSetupListener implements BillingClientStateListener {
    public final BillingClientBase billingClient;
    public final SettingActivity activity;

    public SettingBillingSetupListener(SettingActivity settingActivity, BillingClientBase billingClient) {
        this.activity = settingActivity;
        this.billingClient = billingClient;
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only code 0 (OK) triggers the query. Other results and disconnects do nothing, so the
        // settings screen keeps its earlier purchase state.
        if (billingResult.responseCode == 0) {
            BillingClientBase client = this.billingClient;
            QueryPurchasesParams.QueryPurchasesParamsBuilder paramsBuilder = QueryPurchasesParams.newBuilder();
            paramsBuilder.productType = "subs";
            // Passing this as the owner is required, because PurchaseStateHandler casts it back to
            // read its activity.
            client.queryPurchases(paramsBuilder.build(), new PurchaseStateHandler(this));
        }
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
    }

}
