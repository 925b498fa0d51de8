package billing;

import com.android.billingclient.api.BillingResult;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's acknowledge request (Play Billing is not served): the store
 * (PlayStore) marks the purchase acknowledged, and the answer reaches the listener on the main
 * thread.
 */
public final class AcknowledgePurchaseCallable implements Callable<Object> {
    private final BillingClientWrapper client;
    private final AcknowledgePurchaseParams params;
    private final AcknowledgeResponseListener listener;

    public AcknowledgePurchaseCallable(BillingClientWrapper client, AcknowledgePurchaseParams params,
            AcknowledgeResponseListener listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Object call() {
        BillingResult result = PlayStore.acknowledge(params.q);
        client.handler.post(() -> listener.onAcknowledgeResponse(result));
        return null;
    }
}
