package detector;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.TaskExecutors;

import detection.DetectionOptions;
import detection.DetectionResult;
import detection.FacePortrait;

import facedetection.Face;
import facedetection.FaceDetector;
import facedetection.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.List;

import vision.FaceImage;

/**
 * Stand-in for Viola's face crop (com.darwin.viola.still.Viola), which no registry serves, under
 * the names this app uses. Like Viola it runs the face detector (the ML Kit stand-in
 * facedetection.FaceDetector, whose comment says what counts as a face) with the options'
 * minimum face size, and cuts each face found out of the photo: its bounding box, widened to a
 * square around the same centre in the SQUARE mode and kept inside the photo. The result, with
 * one portrait per face (none when no face is found), or the failure arrives on the main thread.
 * As in Viola, a photo under 360 x 480 (either way round) fails at once.
 */
public class FaceDetectorRunner {

    private final DetectionCallback callback;

    public FaceDetectorRunner(DetectionCallback callback) {
        this.callback = callback;
    }

    public void detect(Bitmap photo, DetectionOptions options) {
        if (Math.min(photo.getWidth(), photo.getHeight()) < 360 || Math.max(photo.getWidth(), photo.getHeight()) < 480) {
            callback.onFailure();
            return;
        }
        // Contour mode 1 is ML Kit's NONE: only the boxes are needed.
        FaceDetectorOptions faceOptions = new FaceDetectorOptions(1, 1, 1);
        faceOptions.minFaceSize = options.minFaceSize / 100f;
        new FaceDetector(faceOptions).process(new FaceImage(photo))
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, faces -> {
                    List<FacePortrait> portraits = new ArrayList<>();
                    for (Face face : faces) {
                        portraits.add(new FacePortrait(crop(photo, face.getBoundingBox(), options.mode)));
                    }
                    callback.onSuccess(new DetectionResult(portraits));
                })
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, e -> callback.onFailure());
    }

    private static Bitmap crop(Bitmap photo, Rect box, int mode) {
        Rect area = new Rect(box);
        if (mode == DetectionOptions.CROP_SQUARE) {
            int side = Math.min(Math.max(box.width(), box.height()), Math.min(photo.getWidth(), photo.getHeight()));
            int left = Math.max(0, Math.min(box.centerX() - side / 2, photo.getWidth() - side));
            int top = Math.max(0, Math.min(box.centerY() - side / 2, photo.getHeight() - side));
            area.set(left, top, left + side, top + side);
        }
        return Bitmap.createBitmap(photo, area.left, area.top, area.width(), area.height());
    }
}
