/*
 * Acts only on a result code of 0 with a non-null list; every other update is ignored.
 */
package app.listeners;

import billing.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import java.util.List;

/**
 * Purchases-updated listener for PremiumActivity: hands each purchase to the activity.
 */
public final class PurchaseRestoreListener implements PurchasesUpdatedListener {

    public final PremiumActivity activity;

    public PurchaseRestoreListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult responseCode, List purchases) {
        if (responseCode.responseCode == 0 && purchases != null) {
            // The raw list is cast unchecked, so each element must be a Purchase. The purchases go
            // to acknowledgePurchase in list order, and an empty list does nothing.
            for (Purchase p : (List<Purchase>) purchases) {
                activity.acknowledgePurchase(p);
            }
        }
    }
}
