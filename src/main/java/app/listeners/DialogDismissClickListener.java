/*
 * Click listener that closes the AlertDialog it was built with. The clicked view is ignored, so it
 * can serve any button of that dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Dismisses the given dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
