package app.listeners;

import android.view.View;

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
        h3.f_2 billingClient = new h3.f_2(premiumActivity, ProductListCallback.INSTANCE);
        premiumActivity.billingHelper = billingClient;
        billingClient.c(new PremiumBillingConnectionListener(premiumActivity, billingClient));
    }
}
