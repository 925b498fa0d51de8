package billing;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetailsResponseListener (Play Billing is not served), under the
 * method name app.listeners.PremiumBillingResultHandler gives it: the products found, without the
 * result (an empty list when the query failed).
 */
public interface ProductDetailsResponseListener {
    void onProductDetails(List productDetailsList);
}
