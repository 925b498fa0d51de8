/*
 * Runnable that writes the weekly subscription's price into the tv_price_weekly label on the
 * premium screen.
 */
package app.listeners;

import android.widget.TextView;

import billing.ProductDetails;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

import java.util.List;

public final class PremiumWeeklyPriceUpdater implements Runnable {

    public final PremiumActivity target;

    public PremiumWeeklyPriceUpdater(PremiumActivity target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Price of the first pricing phase of the first offer
        PremiumActivity premiumActivity = this.target;

        // weeklyProduct must be set and hold at least one offer with at least one pricing phase. A
        // null or empty list throws here or on the next line.
        List offerList = premiumActivity.weeklyProduct.subscriptionOfferDetails;
        ProductDetails.SubscriptionOfferDetails offerDetails = (ProductDetails.SubscriptionOfferDetails) offerList.get(0);
        ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) offerDetails.pricingPhases.pricingPhaseList.get(0);
        String formattedPrice = phase.formattedPrice;

        // formattedPrice is already a display string, so it is shown unchanged.
        TextView tvWeekly = premiumActivity.findViewById(R.id.tv_price_weekly);
        tvWeekly.setText(formattedPrice);
    }
}
