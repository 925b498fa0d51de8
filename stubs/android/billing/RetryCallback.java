package billing;

import com.android.billingclient.api.BillingResults;

/**
 * Stand-in for Play Billing's acknowledge timeout callback (Play Billing is not served): tells the
 * listener that the store did not answer in time. The int is the merged lambda's case number.
 */
public final class RetryCallback implements Runnable {
    private final AcknowledgeResponseListener listener;

    public RetryCallback(BillingClientWrapper client, AcknowledgeResponseListener listener, int caseNumber) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgeResponse(BillingResults.SERVICE_TIMEOUT);
    }
}
