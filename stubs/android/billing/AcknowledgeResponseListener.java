package billing;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's AcknowledgePurchaseResponseListener (Play Billing is not served). */
public interface AcknowledgeResponseListener {
    void onAcknowledgeResponse(BillingResult billingResult);
}
