/*
 * Records plan code 3 in the premium screen's selectedPlan, alongside 1 for weekly and 2 for
 * monthly.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Selects the yearly plan.
 */
public final class YearlyPlanClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public YearlyPlanClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity premiumActivity = activity;
        premiumActivity.selectedPlan = 3;
        // The yearly button is marked after resetPlanSelection runs, so its selection follows
        // whatever that call changes.
        premiumActivity.resetPlanSelection();
        premiumActivity.findViewById(R.id.btn_yearly).setSelected(true);
    }
}
