package billing;

import android.util.Log;

import internal.BillingEvent;

/**
 * Stand-in for Play Billing's event reporter (Play Billing is not served), which sends the
 * library's failure events to Google; here they go to the log.
 */
public final class BillingEventReporter {
    public void reportEvent(BillingEvent event) {
        Log.d("BillingClient", "Event " + event.reason + " in operation " + event.operation
                + ": response " + event.result.responseCode);
    }
}
