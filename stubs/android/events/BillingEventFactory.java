package events;

import com.android.billingclient.api.BillingResult;

import internal.BillingEvent;

/** Stand-in for Play Billing's internal log-event factory (Play Billing is not served). */
public final class BillingEventFactory {
    public static BillingEvent create(int reason, int operation, BillingResult result) {
        return new BillingEvent(reason, operation, result);
    }
}
