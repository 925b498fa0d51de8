/*
 * Abstract base that declares three operations for subclasses: fetching with a request and
 * options, querying purchases for a listener, and accepting a visitor.
 */
package billing;

import options.FetchOptions;

import request.FetchRequest;

public abstract class BillingClientBase {
    public abstract Object fetch(FetchRequest request, FetchOptions options);

    public abstract void queryPurchases(QueryPurchasesParams params, PurchasesResponseListener listener);

    public abstract void accept(ClientVisitor visitor);
}
