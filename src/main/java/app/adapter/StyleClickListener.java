/*
 * Handles a tap on a home-style cell by opening FaceAddActivity, either directly or after a gate.
 * A non-pro item opens it at once, and so does a pro item when the stored purchase value is "1".
 * Otherwise a premiumMode of "11" opens PremiumActivity, and any other value shows a
 * WatermarkAlertDialog whose continue callback opens FaceAddActivity. Each FaceAddActivity launch
 * carries fromCat false, the adapter's whole swapItem as Gson JSON, and the tapped position.
 */
package app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.selmevan.deepface.faceswap.reface.activity.FaceAddActivity;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.google.gson.Gson;

import dialog.WatermarkAlertDialog;
import dialog.WatermarkDialogListener;
import app.shared.AppHelper;
import app.util.AppPreferences;

public final class StyleClickListener implements View.OnClickListener {
    public final HomeStyleAdapter adapter;
    public final SwapImage image;
    /**
     * Fixed when the row was bound, and sent unchanged as the "pos" extra.
     */
    public final int position;

    public StyleClickListener(HomeStyleAdapter homeStyleAdapter, SwapImage swapImage, int position) {
        this.adapter = homeStyleAdapter;
        this.image = swapImage;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        if (this.image.pro) {
            AppPreferences appPreferences = AppPreferences.getInstance(this.adapter.context);
            if (appPreferences.getPurchased().equals("1")) {
                intent = new Intent(this.adapter.context, FaceAddActivity.class);
                intent.putExtra("fromCat", false);
                intent.putExtra("swapItem", new Gson().toJson(this.adapter.swapItem));
                intent.putExtra("pos", this.position);
                this.adapter.context.startActivity(intent);
                // The return keeps the pro path from falling through to the plain launch at the
                // end.
                return;
            }
            if (AppHelper.premiumMode.equals("11")) {
                Intent intent2 = new Intent(this.adapter.context, PremiumActivity.class);
                this.adapter.context.startActivity(intent2.putExtra("splash", false));
                return;
            }

            final WatermarkAlertDialog dialog = new WatermarkAlertDialog();
            Bundle bundle = new Bundle();
            bundle.putString("disc", "Template");
            // The arguments go in before show(), so the fragment has them when it is created.
            dialog.setArguments(bundle);
            dialog.listener = new WatermarkDialogListener() {
                @Override
                public void onContinue() {
                    // Any exception from dismissing is swallowed, so the launch below still
                    // happens.
                    try {
                        dialog.dismiss();
                    } catch (Exception unused) {
                    }
                    Intent intent = new Intent(StyleClickListener.this.adapter.context, FaceAddActivity.class);
                    intent.putExtra("fromCat", false);
                    intent.putExtra("swapItem", new Gson().toJson(StyleClickListener.this.adapter.swapItem));
                    intent.putExtra("pos", StyleClickListener.this.position);
                    StyleClickListener.this.adapter.context.startActivity(intent);
                }
            };
            // Makes the dialog non-cancellable, so back presses and outside taps do not close it.
            dialog.setCancelable(false);
            if (dialog.getDialog() != null) {
                dialog.getDialog().setCancelable(false);
            }
            // The context must be an AppCompatActivity, since its fragment manager hosts the
            // dialog.
            dialog.show(((AppCompatActivity) this.adapter.context).getSupportFragmentManager(), "WatermarkAlertDialogTag");
            return;
        }
        intent = new Intent(this.adapter.context, FaceAddActivity.class);
        intent.putExtra("fromCat", false);
        intent.putExtra("swapItem", new Gson().toJson(this.adapter.swapItem));
        intent.putExtra("pos", this.position);
        this.adapter.context.startActivity(intent);
    }
}
