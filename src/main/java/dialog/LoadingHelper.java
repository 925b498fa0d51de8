/*
 * Wraps a non-cancelable dialog holding a bare spinner over a transparent window, with show and
 * hide methods that skip calls that would do nothing or fail.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A spinner over the activity while its work runs; back does not close it.
 */
public final class LoadingHelper {
    public final Activity activity;
    public final Dialog dialog;

    public LoadingHelper(Activity activity) {
        this.activity = activity;
        this.dialog = new Dialog(activity);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
    }

    public void show() {
        // A finishing activity cannot host a new window, and the isShowing check keeps repeated
        // show calls to one dialog.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hide() {
        // Calling hide with nothing shown does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
