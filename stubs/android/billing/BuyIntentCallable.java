package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent request (Play Billing is not served). The real one sends
 * the API version, product, flow params and extras to the store; this store (PlayStore) sells
 * nothing, so only the product is needed for its answer.
 */
public final class BuyIntentCallable implements Callable<Bundle> {
    private final String productId;

    public BuyIntentCallable(BillingClientWrapper client, int apiVersion, String productId, String productType,
            BillingFlowParams params, Bundle extras) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PlayStore.buyIntent(productId);
    }
}
