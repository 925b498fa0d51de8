package billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Stand-in for Play Billing's PurchasesUpdatedListener (Play Billing is not served). */
public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);
}
