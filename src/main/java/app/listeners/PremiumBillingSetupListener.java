/*
 * Drives the premium screen's billing startup. Once the billing connection reports success, it
 * builds a query for the three subscription products, checks the list, and submits the query to
 * the activity's billing client with PremiumBillingResultHandler as the receiver. The branches
 * that cannot query hand the handler an empty list. A lost connection reconnects with a fresh
 * listener of this class, so each disconnect triggers a new setup attempt.
 */
package app.listeners;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import billing.BillingClientStateListener;
import billing.BillingClientWrapper;
import billing.ProductDetailsQueryTask;
import billing.ProductDetailsTimeoutTask;
import billing.QueryProductDetailsParams;
import collect.ImmutableLists;
import events.BillingEventFactory;
import internal.BillingLogger;
import internal.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class PremiumBillingSetupListener implements BillingClientStateListener {
    public final PremiumActivity activity;

    public PremiumBillingSetupListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Only response code 0 (OK in Play Billing) continues. Any other result returns without
        // querying and without notifying the handler.
        if (billingResult.responseCode == 0) {
            PremiumActivity premiumActivity = this.activity;
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            // The array order of weekly, monthly, yearly sets only the query order; the handler
            // matches results by product ID, not by position.
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[3];
            QueryProductDetailsParams.Product.Builder weeklyBuilder = new QueryProductDetailsParams.Product.Builder();
            weeklyBuilder.productId = "faceswap_weekly";
            weeklyBuilder.productType = "subs";
            products[0] = weeklyBuilder.build();
            QueryProductDetailsParams.Product.Builder monthlyBuilder = new QueryProductDetailsParams.Product.Builder();
            monthlyBuilder.productId = "faceswap_monthly";
            monthlyBuilder.productType = "subs";
            products[1] = monthlyBuilder.build();
            QueryProductDetailsParams.Product.Builder yearlyBuilder = new QueryProductDetailsParams.Product.Builder();
            yearlyBuilder.productId = "faceswap_yearly";
            yearlyBuilder.productType = "subs";
            products[2] = yearlyBuilder.build();
            List productList = ImmutableLists.listOf(products);
            // The list must be non-empty, and, ignoring play_pass_subs, all products must share
            // one type. Here all three are subs, so the set holds one entry and neither check
            // throws.
            if (productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet();
            for (QueryProductDetailsParams.Product product : (List<QueryProductDetailsParams.Product>) productList) {
                if (!"play_pass_subs".equals(product.productType)) {
                    productTypes.add(product.productType);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            paramsBuilder.productList = ImmutableList.copyOf(productList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            BillingClientWrapper billingClient = premiumActivity.billingClient;
            if (billingClient == null) {
                billingClient = null;
            }
            // The handler gets the activity as its owner, which onProductDetails casts back to
            // PremiumActivity.
            PremiumBillingResultHandler activity = new PremiumBillingResultHandler(premiumActivity);
            // Each failure branch reports an event and then calls onProductDetails with an empty
            // list, so the handler is called even when no query runs.
            if (!billingClient.isReady()) {
                billingClient.eventReporter.reportEvent(BillingEventFactory.create(2, 7, BillingResults.SERVICE_DISCONNECTED));
                List list = new ArrayList();
                activity.onProductDetails(list);
                return;
            } else if (!billingClient.supportsProductDetails) {
                BillingLogger.warn("BillingClient", "Querying product details is not supported.");
                billingClient.eventReporter.reportEvent(BillingEventFactory.create(20, 7, BillingResults.FEATURE_NOT_SUPPORTED));
                List list2 = new ArrayList();
                activity.onProductDetails(list2);
                return;
            } else {
                // A null return from submitTask is treated as not scheduled: the disconnected
                // result is reported and the handler receives an empty list. Otherwise
                // ProductDetailsQueryTask carries the query, with the 30000L value and
                // ProductDetailsTimeoutTask passed alongside it.
                if (billingClient.submitTask(new ProductDetailsQueryTask(billingClient, params, activity), 30000L, new ProductDetailsTimeoutTask(billingClient, activity, 0), billingClient.getHandler()) == null) {
                    BillingResult result = billingClient.getDisconnectedResult();
                    billingClient.eventReporter.reportEvent(BillingEventFactory.create(25, 7, result));
                    List list3 = new ArrayList();
                    activity.onProductDetails(list3);
                    return;
                }
                return;
            }
        }
    }

    @Override // billing.BillingClientStateListener
    public final void onBillingServiceDisconnected() {
        PremiumActivity premiumActivity = this.activity;
        BillingClientWrapper billingClient = premiumActivity.billingClient;
        if (billingClient == null) {
            billingClient = null;
        }
        // A new listener instance is passed so that the next successful setup runs the product
        // query above again.
        billingClient.startConnection(new PremiumBillingSetupListener(premiumActivity));
    }

}
