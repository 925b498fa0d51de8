package billing;

import java.util.List;

/**
 * Stand-in for Play Billing's ProductDetails (Play Billing is not served), as the store
 * (PlayStore) describes a subscription: one offer with one pricing phase. Besides the public names,
 * the fields that PremiumActivity's inlined purchase flow reads: d = product type, f = SKU-details
 * token, g = serialized doc id, b() = package name; this store issues none of the last three.
 */
public final class ProductDetails {
    public final String productId;
    public final String d;
    public final String f = "";
    public final String g = null;
    public final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId, String productType, String offerToken, String formattedPrice) {
        this.productId = productId;
        this.d = productType;
        this.subscriptionOfferDetails = List.of(new SubscriptionOfferDetails(offerToken, formattedPrice));
    }

    public String b() {
        return "";
    }

    /** The store sells subscriptions only, so there is no one-time offer. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return null;
    }

    /** a = offer token. */
    public static final class OneTimePurchaseOfferDetails {
        public String a;
    }

    /** a = offer token. */
    public static final class SubscriptionOfferDetails {
        public final String a;
        public final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, String formattedPrice) {
            this.a = offerToken;
            this.pricingPhases = new PricingPhases(List.of(new PricingPhase(formattedPrice)));
        }
    }

    public static final class PricingPhases {
        public final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }
    }

    public static final class PricingPhase {
        public final String formattedPrice;

        PricingPhase(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }
    }
}
