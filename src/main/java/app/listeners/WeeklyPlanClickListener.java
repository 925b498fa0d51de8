/*
 * Records plan code 1 on the premium screen; the monthly and yearly listeners set the same field
 * to 2 and 3.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Selects the weekly plan.
 */
public final class WeeklyPlanClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public WeeklyPlanClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity premiumActivity = activity;
        premiumActivity.selectedPlan = 1;
        // The weekly button is marked after resetPlanSelection runs, so its selection follows
        // whatever that call changes.
        premiumActivity.resetPlanSelection();
        premiumActivity.findViewById(R.id.btn_weekly).setSelected(true);
    }
}
