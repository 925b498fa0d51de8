package com.selmevan.deepface.faceswap.reface.activity;

import android.app.Activity;

/**
 * Posted by FaceDetectActivity two seconds after the face is saved, so the drawn contours show
 * for a moment: it closes the screen with RESULT_OK.
 */
public final class DelayedNavigation implements Runnable {
    public final Activity activity;

    public DelayedNavigation(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
