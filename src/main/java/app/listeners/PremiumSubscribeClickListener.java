/*
 * Each click builds a fresh client with the shared ProductListCallback.instance and stores it in
 * activity.billingHelper, replacing any earlier one.
 */
package app.listeners;

import android.view.View;

import billing.BillingClientWrapper;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Creates the billing client and starts its connection.
 */
public final class PremiumSubscribeClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public PremiumSubscribeClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity premiumActivity = activity;
        BillingClientWrapper billingClient = new BillingClientWrapper(premiumActivity, ProductListCallback.instance);
        premiumActivity.billingHelper = billingClient;
        // The same client goes to the connection listener, so the purchase query runs on the
        // client that just connected.
        billingClient.startConnection(new PremiumBillingConnectionListener(premiumActivity, billingClient));
    }
}
