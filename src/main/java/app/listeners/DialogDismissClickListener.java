package app.listeners;

import android.view.View;

/**
 * Dismisses the given dialog.
 */
public final class DialogDismissClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.b_2 dialog;

    public DialogDismissClickListener(androidx.appcompat.app.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
