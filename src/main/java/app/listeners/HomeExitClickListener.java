/*
 * Closing the app means finishing the home activity along with the activities below it in its task
 * that share its affinity, then dismissing the dialog.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.app.ActivityCompat;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * Exit button of the home screen's exit dialog: closes the app, then the dialog.
 */
public final class HomeExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final AlertDialog dialog;

    public HomeExitClickListener(HomeActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity ctx = activity;
        AppCompatDialog dlg = dialog;
        // finishAffinity already finishes this activity; finish() is then also called on it, and
        // the dialog is dismissed last.
        ActivityCompat.finishAffinity(ctx);
        ctx.finish();
        dlg.dismiss();
    }
}
