package billing;

import internal.ImmutableList;

import java.util.ArrayList;

/**
 * Stand-in for Play Billing's BillingFlowParams (Play Billing is not served), under the field names
 * that PremiumActivity's inlined purchase flow fills and reads: a = package-name flag, b = account
 * id, c = profile id, d = subscription update, e = products, f = SKU details, g = personalized offer.
 */
public final class BillingFlowParams {
    public boolean a;
    public String b;
    public String c;
    public SubscriptionUpdateParams d;
    public ImmutableList e;
    public ArrayList f;
    public boolean g;

    /** a = product details, b = offer token. */
    public static final class ProductDetailsParams {
        public final ProductDetails a;
        public final String b;

        public ProductDetailsParams(Builder builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class Builder {
            public ProductDetails a;
            public String b;
        }
    }

    /** a = old purchase token, b = original external transaction id, c = replacement mode, d = proration mode. */
    public static final class SubscriptionUpdateParams {
        public String a;
        public String b;
        public int c;
        public int d;
    }
}
