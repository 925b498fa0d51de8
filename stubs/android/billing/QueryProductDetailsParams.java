package billing;

import internal.ImmutableList;

/** Stand-in for Play Billing's QueryProductDetailsParams (Play Billing is not served). */
public final class QueryProductDetailsParams {
    public final ImmutableList productList;

    public QueryProductDetailsParams(Builder builder) {
        this.productList = builder.productList;
    }

    public static final class Builder {
        public ImmutableList productList;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;

            /**
             * Null id or type builds fine here, while Play Billing's Product.Builder.build()
             * throws.
             */
            public Product build() {
                return new Product(this);
            }
        }
    }
}
