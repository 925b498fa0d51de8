/*
 * Download listener that, once the download finishes, passes two files to
 * GenerateFaceActivity.uploadFaces. The first is the file at the activity's cachedFilePath; the
 * second is the file named by the orgFaceBase64 of the face chosen by the activity's current
 * position.
 */
package app.listeners;

import com.selmevan.deepface.faceswap.reface.activity.GenerateFaceActivity;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import java.io.File;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.NoSuchPaddingException;

/**
 * Download listener for GenerateFaceActivity: once the file is downloaded,
 * uploads it together with the selected cropped face.
 */
public final class FaceDownloadCompleteListener implements listener.OnDownloadListener {

    public final GenerateFaceActivity activity;
    public final boolean encrypted;

    public FaceDownloadCompleteListener(GenerateFaceActivity activity) {
        this.activity = activity;
        this.encrypted = false;
    }

    @Override
    public void onDownloadComplete() {
        try {
            // The element at activity.position must exist and be a CroppedFace, or the get or the
            // cast throws. Both paths are made absolute before the upload call.
            activity.uploadFaces(
                    new File(activity.cachedFilePath).getAbsoluteFile(),
                    new File(((CroppedFace) activity.faceList.get(activity.position)).orgFaceBase64).getAbsoluteFile());
        } catch (NoSuchPaddingException e) {
        } catch (NoSuchAlgorithmException e) {
        } catch (InvalidKeySpecException e) {
        } catch (InvalidKeyException e) {
        }
    }

    @Override
    public void onError(listener.DownloadError e) {
    }
}
