/*
 * Records plan code 2 on the premium screen; the weekly and yearly listeners use 1 and 3 for the
 * same field.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Selects the monthly plan.
 */
public final class MonthlyPlanClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public MonthlyPlanClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PremiumActivity premiumActivity = activity;
        premiumActivity.selectedPlan = 2;
        // The monthly button is marked after resetPlanSelection runs, so its selection is applied
        // after whatever that call changes.
        premiumActivity.resetPlanSelection();
        premiumActivity.findViewById(R.id.btn_monthly).setSelected(true);
    }
}
