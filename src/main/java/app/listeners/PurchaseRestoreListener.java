package app.listeners;

import com.android.billingclient.api.Purchase;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import java.util.List;

/**
 * Purchases-updated listener for PremiumActivity: hands each purchase to the activity.
 */
public final class PurchaseRestoreListener implements h3.k_2 {

    public final PremiumActivity activity;

    public PurchaseRestoreListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.android.billingclient.api.a_2 responseCode, List purchases) {
        if (responseCode.a == 0 && purchases != null) {
            for (Purchase p : (List<Purchase>) purchases) {
                activity.acknowledgePurchase(p);
            }
        }
    }
}
