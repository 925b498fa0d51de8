/*
 * Runnable that shows the yearly subscription's price in tv_price_yearly, taken from the first
 * pricing phase of its first offer.
 */
package app.listeners;

import android.widget.TextView;

import billing.ProductDetails;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import java.util.List;

public final class PremiumYearlyPriceUpdater implements Runnable {

    public final PremiumActivity activity;

    public PremiumYearlyPriceUpdater(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PremiumActivity ctx = this.activity;

        // Requires yearlyProduct to be loaded with a non-empty offer list and a non-empty phase
        // list; otherwise get(0) or the field access throws.
        List offers = ctx.yearlyProduct.subscriptionOfferDetails;
        ProductDetails.SubscriptionOfferDetails firstOffer = (ProductDetails.SubscriptionOfferDetails) offers.get(0);
        ProductDetails.PricingPhase mainPhase = (ProductDetails.PricingPhase) firstOffer.pricingPhases.pricingPhaseList.get(0);

        TextView tvYearlyPrice = ctx.findViewById(R.id.tv_price_yearly);
        tvYearlyPrice.setText(mainPhase.formattedPrice);
    }
}
