/*
 * Starts the subscription purchase for the plan currently selected on the premium screen, but only
 * when the device has an internet connection.
 */
package app.listeners;

import android.view.View;

import app.util.AppUtils;
import billing.ProductDetails;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
    public final PremiumActivity activity;
    @Override
    public final void onClick(View view) {
        // Without a connection the click is ignored and no message is shown.
        if (AppUtils.checkInternet(activity)) {
            ProductDetails product;
            // selectedPlan selects the plan: 1 means weekly, 2 means monthly, and any other value
            // falls through to yearly.
            int plan = activity.selectedPlan;
            if (plan == 1) {
                product = activity.weeklyProduct;
                // If the chosen plan's product details have not arrived yet and the field is still
                // null, the click does nothing. The same holds for each of the three branches.
                if (product == null) {
                    return;
                }
            } else if (plan == 2) {
                product = activity.monthlyProduct;
                if (product == null) {
                    return;
                }
            } else {
                product = activity.yearlyProduct;
                if (product == null) {
                    return;
                }
            }
            // Reached only with a non-null product that matches selectedPlan.
            PremiumActivity.launchPurchaseFlow(activity, product);
        }
    }
    public PremiumPurchaseClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }
}
