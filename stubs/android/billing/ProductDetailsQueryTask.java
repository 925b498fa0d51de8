package billing;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing's product-details query (Play Billing is not served): asks the store
 * (PlayStore) for the products and hands what it knows to the handler, on the client's worker
 * thread as the library does.
 */
public final class ProductDetailsQueryTask implements Callable<Object> {
    private final QueryProductDetailsParams params;
    private final ProductDetailsResponseListener handler;

    public ProductDetailsQueryTask(BillingClientWrapper client, QueryProductDetailsParams params,
            ProductDetailsResponseListener handler) {
        this.params = params;
        this.handler = handler;
    }

    @Override
    public Object call() {
        handler.onProductDetails(PlayStore.findProducts(params.productList));
        return null;
    }
}
