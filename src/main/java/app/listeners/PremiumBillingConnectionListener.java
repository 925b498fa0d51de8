package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Billing ready listener: once the client connects, queries subscription
 * purchases and hands the result to {@link PurchaseHistoryCallback}.
 */
public final class PremiumBillingConnectionListener implements h3.g_2 {

    public final PremiumActivity activity;
    public final h3.e billingClient;

    public PremiumBillingConnectionListener(PremiumActivity activity, h3.e billingClient) {
        this.activity = activity;
        this.billingClient = billingClient;
    }

    @Override
    public void b() {
    }

    @Override
    public void a(com.android.billingclient.api.a_2 responseCode) {
        if (responseCode.a == 0) {
            h3.m_2.a_2 queryPurchasesParamsBuilder = h3.m_2.a();
            queryPurchasesParamsBuilder.a = "subs";
            billingClient.b(queryPurchasesParamsBuilder.a(), new PurchaseHistoryCallback(this));
        }
    }
}
