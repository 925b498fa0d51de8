/*
 * Closes the dialog passed to the constructor when the clicked view fires, so a close button is
 * wired with one listener.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
