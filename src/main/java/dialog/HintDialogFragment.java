/*
 * Inflates the shared dialog_common layout, fills it with the photo tip and cuts it down to a
 * single button that saves the flag and closes.
 */
package dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.selmevan.deepface.faceswap.reface.R;

import app.util.AppPreferences;

/**
 * The picker's first-time tip on which photo to choose. "Got it" stores pref_image_hint as false,
 * so SelectImageActivity does not show it again.
 */
public class HintDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common, container, false);
        // getDialog() is null unless the fragment is shown as a dialog, so it must be shown, not
        // embedded. The transparent window background lets the layout's own background show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.image_hint_title);
        TextView desc = view.findViewById(R.id.tv_desc);
        desc.setText(R.string.image_hint_desc);
        desc.setVisibility(View.VISIBLE);
        // Hiding the second button leaves one action that stores the flag. Closing with back or an
        // outside touch does not store it, so the tip appears again next time.
        view.findViewById(R.id.btn_no).setVisibility(View.GONE);
        TextView ok = view.findViewById(R.id.btn_yes);
        ok.setText(R.string.got_it);
        ok.setOnClickListener(v -> {
            // apply() writes in the background, so the dismiss right after it does not wait for
            // the disk.
            AppPreferences.getInstance(requireContext()).sharedPreferences.edit().putBoolean("pref_image_hint", false).apply();
            dismiss();
        });
        return view;
    }
}
