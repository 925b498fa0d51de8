/*
 * Handles a tap on a template tile. Free templates open FaceAddActivity at once, and so do pro
 * templates when the stored purchase flag equals "1"; the launch carries the SwapItem as JSON and
 * the tapped position. For other taps on pro templates the path depends on AppHelper.premiumMode.
 * When it equals "11" the premium screen opens; otherwise a WatermarkAlertDialog is shown, and
 * FaceAddActivity opens only after the user continues.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.FaceAddActivity;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.google.gson.Gson;

import dialog.WatermarkAlertDialog;
import dialog.WatermarkDialogListener;
import app.shared.AppHelper;
import app.util.AppPreferences;

public final class TemplateClickListener implements View.OnClickListener {

    public final TemplateAdapter adapter;
    public final int position;

    public TemplateClickListener(TemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.items.get(position).pro) {
            // equals is called on the value returned by getPurchased, so that value must not be
            // null here.
            if (AppPreferences.getInstance(adapter.activity).getPurchased().equals("1")) {

                Intent i = new Intent(adapter.activity, FaceAddActivity.class);
                i.putExtra("fromCat", true);
                i.putExtra("swapItem", new Gson().toJson(adapter.swapItem));
                i.putExtra("pos", position);
                adapter.activity.startActivity(i);
            } else {
                if (AppHelper.premiumMode.equals("11")) {
                    adapter.activity.startActivity(new Intent(adapter.activity, PremiumActivity.class).putExtra("splash", false));
                } else {
                    int companion = WatermarkAlertDialog.COMPANION;
                    Bundle extras = new Bundle();
                    WatermarkAlertDialog dialog = new WatermarkAlertDialog();
                    extras.putString("disc", "Template");
                    dialog.setArguments(extras);
                    dialog.listener = new WatermarkDialogListener() {
                        @Override
                        public final void onContinue() {
                            // A failure to dismiss the dialog is swallowed so that the activity
                            // still starts.
                            try {
                                dialog.dismiss();
                            } catch (Exception exception) {
                            }
                            Intent i = new Intent(adapter.activity, FaceAddActivity.class);
                            i.putExtra("fromCat", true);
                            i.putExtra("swapItem", new Gson().toJson(adapter.swapItem));
                            i.putExtra("pos", position);
                            adapter.activity.startActivity(i);
                        }
                    };
                    // Make the dialog non-cancelable, also when it is already showing.
                    dialog.setCancelable(false);
                    Dialog shownDialog = dialog.getDialog();
                    if (shownDialog != null) {
                        shownDialog.setCancelable(false);
                    }
                    // The listener and the cancelable flag are set before show, so both are in
                    // place when the dialog first appears.
                    dialog.show(adapter.activity.getSupportFragmentManager(), "WatermarkAlertDialogTag");
                }
            }
        } else {
            Intent i = new Intent(adapter.activity, FaceAddActivity.class);
            i.putExtra("fromCat", true);
            i.putExtra("swapItem", new Gson().toJson(adapter.swapItem));
            i.putExtra("pos", position);
            adapter.activity.startActivity(i);
        }
    }
}
