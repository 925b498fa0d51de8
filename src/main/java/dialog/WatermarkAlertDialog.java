package dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selmevan.deepface.faceswap.reface.R;

/**
 * Offers a pro template to a non-subscriber with a watermark. The argument "disc" names what is
 * offered ("Template"); Continue tells the listener, Cancel only closes.
 */
public class WatermarkAlertDialog extends DialogFragment {
    public static int COMPANION;
    public WatermarkDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String disc = requireArguments().getString("disc");
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pro)
                .setMessage(getString(R.string.watermark_dialog_message, disc))
                .setPositiveButton(R.string.continue_text, (dialog, which) -> listener.onContinue())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
