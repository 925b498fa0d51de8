package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's buy-intent request without extra params (Play Billing is not served);
 * the store (PlayStore) answers it as BuyIntentCallable's.
 */
public final class BuyIntentFallbackCallable implements Callable<Bundle> {
    private final String productId;

    public BuyIntentFallbackCallable(BillingClientWrapper client, String productId, String productType) {
        this.productId = productId;
    }

    @Override
    public Bundle call() {
        return PlayStore.buyIntent(productId);
    }
}
