package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.selmevan.deepface.faceswap.reface.R;

/**
 * Shown by PhotoSaveActivity while a rewarded ad loads; the load callbacks dismiss it.
 */
public final class WaitingDialog extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setMessage(getString(R.string.loading));
        return dialog;
    }
}
