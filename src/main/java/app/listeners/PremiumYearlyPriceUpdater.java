package app.listeners;

import android.widget.TextView;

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

        List offers = ctx.yearlyProduct.h;
        h3.i_2.d_2 firstOffer = (h3.i_2.d_2) offers.get(0);
        h3.i_2.b_2 mainPhase = (h3.i_2.b_2) firstOffer.b.a.get(0);

        TextView tvYearlyPrice = ctx.findViewById(R.id.tv_price_yearly);
        tvYearlyPrice.setText(mainPhase.a);
    }
}
