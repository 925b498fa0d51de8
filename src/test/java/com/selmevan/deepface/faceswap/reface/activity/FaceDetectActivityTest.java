/*
 * Robolectric tests that run the face-detect screen on photos written into the test Gallery
 * provider, then check what it saved and how it ended. check draws a photo with the given number
 * of face ovals, resolves the returned gallery Uri to a file path, and starts FaceDetectActivity
 * with that path and isDemo false. It then idles the main looper so the work started at setup
 * finishes before any assertion. The one-face test inspects the stored face row, and the other
 * test walks the error dialog for two faces and for none.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.TextView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.util.FaceDatabase;
import app.util.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectActivityTest {

    /**
     * Clears the gallery rows and registers the provider again, so every test starts empty and
     * photo ids restart at 1.
     */
    @Before
    public void gallery() {
        Gallery.install();
    }

    private static FaceDetectActivity check(int faces) throws Exception {
        // FileUtils.getFilePath turns the content Uri from Gallery.add into a plain path, which
        // the activity then receives as its "path" extra.
        String path = FileUtils.getFilePath(RuntimeEnvironment.getApplication(), Gallery.add("Camera", faces, 1));
        FaceDetectActivity activity = Robolectric.buildActivity(FaceDetectActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceDetectActivity.class)
                .putExtra("isDemo", false).putExtra("path", path)).setup().get();
        // Without this, asynchronous loading and detection would still be pending and the database
        // would be empty when the asserts run.
        Gallery.idle();
        return activity;
    }

    @Test
    public void aPhotoWithOneFaceIsCroppedAndSaved() throws Exception {
        FaceDetectActivity activity = check(1);

        List<CroppedFace> faces = new FaceDatabase(activity).getAllFaces();
        assertEquals(1, faces.size());
        // The field holds a file path here, since decodeFile reads it directly.
        Bitmap crop = BitmapFactory.decodeFile(faces.get(0).faceBase64);
        assertEquals(crop.getWidth(), crop.getHeight());
        // Gallery paints the face red 224 on a background with red 40, so a centre red of 224 ± 8
        // shows that the square crop lies on the drawn face.
        assertEquals(224, Color.red(crop.getPixel(crop.getWidth() / 2, crop.getHeight() / 2)), 8);
        // 480 is the width Gallery draws, so the stored whole photo keeps its full width.
        assertEquals(480, BitmapFactory.decodeFile(faces.get(0).orgFaceBase64).getWidth());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void twoFacesOrNoneEndInTheRetakeDialogAndSaveNothing() throws Exception {
        // Both counts run in one test, so the single database check after the loop covers both
        // runs.
        for (int faces : new int[]{2, 0}) {
            FaceDetectActivity activity = check(faces);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals(activity.getString(R.string.error), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
            TextView retake = dialog.findViewById(R.id.btn_yes);
            assertEquals(activity.getString(R.string.retake), retake.getText().toString());
            retake.performClick();
            assertTrue(activity.isFinishing());
        }
        // Zero rows means neither the two-face run nor the no-face run stored anything.
        assertEquals(0, new FaceDatabase(RuntimeEnvironment.getApplication()).getAllFaces().size());
    }
}
