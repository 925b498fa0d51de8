/*
 * Click handler that opens the store's subscription management page in whatever app handles the
 * view intent.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;

/**
 * Opens the store's subscription management page.
 */
public final class ManageSubClickListener implements View.OnClickListener {

    public final PremiumActivity activity;

    public ManageSubClickListener(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // startActivity throws when no app can handle the intent; the catch only prints the trace,
        // so the click does nothing instead of crashing.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
