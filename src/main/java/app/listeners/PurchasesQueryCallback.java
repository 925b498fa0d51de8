/*
 * Turns a subscription purchase query result into the stored flag ("1" or "0" under
 * pref_is_perchase) and a runnable posted to the premium screen's UI thread.
 */
package app.listeners;

import android.app.Activity;

import billing.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

import app.util.AppPreferences;

/**
 * Handles the subscription purchase query for {@link PremiumBillingConnectionListener}:
 * stores whether a purchase was found and reports the result on the UI thread.
 * Also serves as a background task that delegates to its owner.
 */
public final class PurchasesQueryCallback implements PurchasesResponseListener, w5.b_2.a_2 {

    /**
     * Each method casts this to a different type, so the owner must match the method that gets
     * called, or a ClassCastException follows.
     */
    public final Object owner;

    public PurchasesQueryCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object execute() {
        return ((v5.c_2) owner).b();
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult responseCode, List purchases) {
        PremiumBillingConnectionListener flow = (PremiumBillingConnectionListener) owner;
        // Zero is the billing library's OK code; any other code stores nothing and posts nothing.
        if (responseCode.responseCode == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase p : (List<Purchase>) purchases) {
                    Activity target;
                    Runnable runnable;
                    // Each purchase overwrites the flag, so the last one decides it: an
                    // acknowledged purchase followed by an unacknowledged one leaves "0" but still
                    // posts both runnables.
                    if (p != null && p.isAcknowledged()) {
                        AppPreferences.getInstance(flow.activity).savePref("pref_is_perchase", "1");
                        target = flow.activity;
                        runnable = new OpenHomeRunnable(flow, 1);
                    } else {
                        AppPreferences.getInstance(flow.activity).savePref("pref_is_perchase", "0");
                        target = flow.activity;
                        runnable = new MultiTaskRunnable(flow, 0);
                    }
                    target.runOnUiThread(runnable);
                }
            } else {
                // A null or empty list counts as no purchase.
                AppPreferences.getInstance(flow.activity).savePref("pref_is_perchase", "0");
                flow.activity.runOnUiThread(new NoPurchaseToastRunnable(flow));
            }
        }
    }
}
