package app.listeners;

import android.widget.TextView;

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

        List offerList = premiumActivity.weeklyProduct.h;
        h3.i_2.d_2 offerDetails = (h3.i_2.d_2) offerList.get(0);
        h3.i_2.b_2 phase = (h3.i_2.b_2) offerDetails.b.a.get(0);
        String formattedPrice = phase.a;

        TextView tvWeekly = premiumActivity.findViewById(R.id.tv_price_weekly);
        tvWeekly.setText(formattedPrice);
    }
}
