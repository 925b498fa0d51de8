package billing;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's product-details timeout callback (Play Billing is not served): an
 * unanswered query gives the handler no products. The int is the merged lambda's case number.
 */
public final class ProductDetailsTimeoutTask implements Runnable {
    private final ProductDetailsResponseListener handler;

    public ProductDetailsTimeoutTask(BillingClientWrapper client, ProductDetailsResponseListener handler, int caseNumber) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onProductDetails(new ArrayList());
    }
}
