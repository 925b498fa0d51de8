package detector;

import detection.DetectionResult;

/**
 * Stand-in for Viola's FaceDetectionListener (com.darwin.viola.still), which no registry serves,
 * under the names this app uses; both methods are called on the main thread.
 */
public interface DetectionCallback {

    void onSuccess(DetectionResult result);

    void onFailure();
}
