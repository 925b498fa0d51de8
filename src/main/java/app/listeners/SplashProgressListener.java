package app.listeners;

import android.animation.ValueAnimator;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;

/**
 * Ticks the splash loading progress bar and refreshes the loading label
 * ("Loading...NN%") as the value animator advances.
 */
public final class SplashProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final SplashActivityNew activity;

    public SplashProgressListener(SplashActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        activity.progressBar.setProgress(value);
        String percentage = activity.getString(R.string.image_upload_loading) + ((value * 100) / 1000) + "%";
        activity.loadingText.setText(percentage);
    }
}
