package result;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.selmevan.deepface.faceswap.reface.activity.FaceDetectActivity;

/**
 * FaceDetectActivity's activity-result callback. The activity discards the launcher it registers
 * this with, so no result ever reaches it and it does nothing.
 */
public final class ResultHandler implements ActivityResultCallback<ActivityResult> {
    public final FaceDetectActivity activity;

    public ResultHandler(FaceDetectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
