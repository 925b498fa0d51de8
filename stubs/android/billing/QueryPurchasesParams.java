package billing;

/** Stand-in for Play Billing's QueryPurchasesParams (Play Billing is not served). */
public final class QueryPurchasesParams {
    public final String productType;

    QueryPurchasesParams(String productType) {
        this.productType = productType;
    }

    public static QueryPurchasesParamsBuilder newBuilder() {
        return new QueryPurchasesParamsBuilder();
    }

    public static final class QueryPurchasesParamsBuilder {
        public String productType;

        /**
         * A null product type builds here, while Play Billing's build() throws.
         */
        public QueryPurchasesParams build() {
            return new QueryPurchasesParams(productType);
        }
    }
}
