/*
 * Click handler that calls PremiumActivity.openPrivacyPolicy with the activity given at
 * construction, the same call PrivacyPolicyClickListener makes.
 */
package app.listeners;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

public final class TermsClickListener implements View.OnClickListener {
    /**
     * Passed unchanged to the helper on every click.
     */
    public final PremiumActivity activity;
    public TermsClickListener(PremiumActivity premiumActivity) {
        this.activity = premiumActivity;
    }
    @Override
    public final void onClick(View view) {
        // Opens the privacy policy through the activity's static helper.
        PremiumActivity.openPrivacyPolicy(activity);
    }
}
