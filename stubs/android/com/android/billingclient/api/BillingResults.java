package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's table of fixed results (Play Billing is not served). Codes are
 * BillingClient.BillingResponseCode's: -3 service timeout, -2 feature not supported, -1 service
 * disconnected, 0 OK, 4 item unavailable, 5 developer error, 6 error, 8 item not owned.
 */
public final class BillingResults {
    public static final BillingResult OK = of(0, "");
    public static final BillingResult SERVICE_DISCONNECTED = of(-1, "The client is not connected to the store.");
    public static final BillingResult SERVICE_TIMEOUT = of(-3, "The store did not answer in time.");
    public static final BillingResult FEATURE_NOT_SUPPORTED = of(-2, "Product details are not supported.");
    public static final BillingResult SUBSCRIPTIONS_NOT_SUPPORTED = of(-2, "Subscriptions are not supported.");
    public static final BillingResult EXTRA_PARAMS_NOT_SUPPORTED = of(-2, "Extra purchase parameters are not supported.");
    public static final BillingResult MULTI_ITEM_NOT_SUPPORTED = of(-2, "Buying several items at once is not supported.");
    public static final BillingResult OFFER_TOKEN_NOT_SUPPORTED = of(-2, "Offer tokens are not supported.");
    public static final BillingResult LISTENER_NOT_SET = of(5, "No purchases-updated listener is set.");
    public static final BillingResult INVALID_PURCHASE_TOKEN = of(5, "The purchase token is empty.");
    public static final BillingResult PENDING_PURCHASES_NOT_ENABLED = of(5, "Pending purchases are not enabled.");

    public static BillingResult of(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }
}
