/*
 * Runnable posted by PremiumBillingResultHandler that writes the monthly subscription's price into
 * the monthly price text view.
 */
package app.listeners;

import android.widget.TextView;

import billing.ProductDetails;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import java.util.List;

public final class PriceTextUpdater implements Runnable {
    public final PremiumActivity activity;

    public PriceTextUpdater(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Takes the first offer and its first pricing phase. monthlyProduct must be set and both
        // lists must be non-empty, or this throws.
        List<ProductDetails.SubscriptionOfferDetails> offers = this.activity.monthlyProduct.subscriptionOfferDetails;
        ((TextView) activity.findViewById(R.id.tv_price_monthly)).setText(((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) offers.get(0)).pricingPhases.pricingPhaseList.get(0)).formattedPrice);
    }
}
