package billing;

import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;

import internal.BillingLogger;
import internal.ImmutableList;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The store behind the Play Billing stand-in (BillingClientWrapper): it knows the products and
 * purchases in these lists and nothing else, and sells nothing. Production code never fills the
 * lists, so the app finds no products and no purchases and stays unpaid; only test code adds to
 * them (addProduct here, purchases through the tests' TestPurchases) and clears them.
 */
public final class PlayStore {
    public static final List<ProductDetails> products = new CopyOnWriteArrayList<>();
    public static final List<Purchase> purchases = new CopyOnWriteArrayList<>();

    /** A product with one offer (offerToken) whose one pricing phase shows formattedPrice. */
    public static void addProduct(String productId, String productType, String offerToken, String formattedPrice) {
        products.add(new ProductDetails(productId, productType, offerToken, formattedPrice));
    }

    /** The known products among those asked for (QueryProductDetailsParams.Product), same id and type. */
    static List<ProductDetails> findProducts(ImmutableList requested) {
        List<ProductDetails> found = new ArrayList<>();
        for (int i = 0; i < requested.size(); i++) {
            QueryProductDetailsParams.Product wanted = (QueryProductDetailsParams.Product) requested.get(i);
            for (ProductDetails product : products) {
                if (product.productId.equals(wanted.productId) && product.d.equals(wanted.productType)) {
                    found.add(product);
                }
            }
        }
        return found;
    }

    /** The answer to a buy-intent request: the store has nothing to sell. */
    static Bundle buyIntent(String productId) {
        Bundle answer = new Bundle();
        answer.putInt(BillingLogger.RESPONSE_CODE, 4);
        answer.putString(BillingLogger.DEBUG_MESSAGE, "This store sells nothing: " + productId + " is unavailable.");
        return answer;
    }

    /** Marks the purchase with this token acknowledged. */
    static BillingResult acknowledge(String purchaseToken) {
        for (Purchase purchase : purchases) {
            if (purchaseToken.equals(purchase.c.optString("purchaseToken"))) {
                try {
                    purchase.c.put("acknowledged", true);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                return BillingResults.OK;
            }
        }
        return BillingResults.of(8, "No purchase has this token.");
    }
}
