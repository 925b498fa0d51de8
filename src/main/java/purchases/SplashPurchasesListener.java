/*
 * Turns the splash screen's subscription query into the stored purchase flag, reaching the
 * preferences through the setup listener's activity.
 */
package purchases;

import app.listeners.SplashBillingSetupListener;
import app.util.AppPreferences;
import billing.PurchasesResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Receives the subscriptions queried at splash and stores "pref_is_perchase" as
 * PurchaseStateHandler does: "1" for an acknowledged purchase, else "0"; the last purchase decides.
 */
public final class SplashPurchasesListener implements PurchasesResponseListener {
    public final SplashBillingSetupListener owner;

    public SplashPurchasesListener(SplashBillingSetupListener owner) {
        this.owner = owner;
    }

    @Override // billing.PurchasesResponseListener
    public final void onQueryPurchasesResponse(BillingResult billingResult, List purchases) {
        // 0 is the billing library's OK code; any error leaves the stored flag as it was.
        if (billingResult.responseCode != 0) {
            return;
        }
        AppPreferences preferences = AppPreferences.getInstance(owner.activity);
        // Cleared first, so a null or empty list stores "0".
        preferences.savePref("pref_is_perchase", "0");
        if (purchases != null) {
            for (Purchase purchase : (List<Purchase>) purchases) {
                // Each purchase overwrites the flag, so the list [acknowledged, unacknowledged]
                // ends as "0", and a null entry also writes "0".
                preferences.savePref("pref_is_perchase", purchase != null && purchase.isAcknowledged() ? "1" : "0");
            }
        }
    }
}
