package app.listeners;

import android.content.Intent;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Closes the premium screen, opening the home screen first when it was shown from the splash.
 */
public final class PremiumCloseClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public PremiumCloseClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.fromSplash) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
        }
        activity.finish();
    }
}
