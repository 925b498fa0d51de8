/*
 * Full-screen callback for the photo save screen's rewarded ad, created by PhotoSaveLoadCallback
 * and reaching the activity through it. Showing the ad hides the watermark button and closes the
 * waiting dialog; dismissing it drops the activity's ad reference.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class PhotoSaveAdCallback extends FullScreenContentCallback {
    public final PhotoSaveLoadCallback owner;
    public PhotoSaveAdCallback(PhotoSaveLoadCallback photoSaveLoadCallback) {
        this.owner = photoSaveLoadCallback;
    }
    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing adLoader keeps the shown ad from being reused, so a later
        // PhotoSaveLoadCallback.onAdLoaded must supply a new one.
        owner.activity.adLoader = null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        owner.activity.watermarkButton.setVisibility(View.GONE);
        // The dialog is dismissed only when it exists and is attached. Any exception from
        // dismissal is printed instead of thrown, so the ad display goes on.
        try {
            DialogFragment dialog = owner.activity.waitingDialog;
            if (dialog != null && dialog.isAdded()) {
                owner.activity.waitingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
