package app.listeners;

import android.app.Activity;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;

/**
 * Exit button of the home screen's exit dialog: closes the app, then the dialog.
 */
public final class HomeExitClickListener implements View.OnClickListener {

    public final HomeActivity activity;
    public final androidx.appcompat.app.b_2 dialog;

    public HomeExitClickListener(HomeActivity activity, androidx.appcompat.app.b_2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Activity ctx = activity;
        f.p_2 dlg = dialog;
        a0.b_2.b_3.a(ctx);
        ctx.finish();
        dlg.dismiss();
    }
}
