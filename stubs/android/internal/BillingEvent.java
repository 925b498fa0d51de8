package internal;

import com.android.billingclient.api.BillingResult;

/** Stand-in for Play Billing's internal log event (Play Billing is not served): what failed, in which operation, with which result. */
public final class BillingEvent {
    public final int reason;
    public final int operation;
    public final BillingResult result;

    public BillingEvent(int reason, int operation, BillingResult result) {
        this.reason = reason;
        this.operation = operation;
        this.result = result;
    }
}
