/*
 * Handles the rewarded ad load for the photo save screen. On success it stores the ad on the
 * activity, attaches a PhotoSaveAdCallback, closes the waiting dialog and shows the ad at once. On
 * failure it closes the dialog and clears the stored ad. The activity's adLoader and waitingDialog
 * fields are shared with PhotoSaveAdCallback.
 */
package app.listeners;

import androidx.fragment.app.DialogFragment;

import com.selmevan.deepface.faceswap.reface.activity.PhotoSaveActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class PhotoSaveLoadCallback extends RewardedAdLoadCallback {

    public final PhotoSaveActivity activity;

    public PhotoSaveLoadCallback(PhotoSaveActivity activity) {
        this.activity = activity;
    }

    @Override // RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd loaded) {
        RewardedAd ad = loaded;
        activity.adLoader = ad;

        // The full-screen callback must be attached before show() below, or the show and dismiss
        // events would not reach PhotoSaveAdCallback.
        ad.setFullScreenContentCallback(new PhotoSaveAdCallback(PhotoSaveLoadCallback.this));
        try {
            DialogFragment dialog = activity.waitingDialog;
            if (dialog != null && dialog.isAdded()){
                activity.waitingDialog.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        if (activity.adLoader != null) {
            // The ad is shown as soon as it loads, and the reward listener takes no action when
            // the reward is earned.
            activity.adLoader.show(activity, rewardItem -> { });
        }
    }

    @Override // RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        try {
            DialogFragment dialog = activity.waitingDialog;
            if (dialog != null && dialog.isAdded()){
                activity.waitingDialog.dismiss();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // The field is cleared after the dialog is handled, so the activity holds no stale ad
        // after a failed load.
        activity.adLoader = null;
    }

}
