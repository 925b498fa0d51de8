/*
 * Robolectric tests of the face-generation screen against the local server from ServerRule.
 * saveFace stores a face row the same way the detect screen does, as two image files, and points
 * AppUtils.key at a template the server serves. generate then launches GenerateFaceActivity for
 * template 0 of "Superhero". The tests check the successful swap and its hand-off to the viewer
 * and save screens, the failed upload, and that checking an unresponsive result address does not
 * block the caller.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;
import app.util.FaceDatabase;

@RunWith(RobolectricTestRunner.class)
public class GenerateFaceActivityTest {
    /**
     * Supplies the local server that the upload and image addresses point at.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    /** Saves a face as FaceDetectActivity does: the crop and the whole photo as files. */
    private static void saveFace(byte[] photo) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File crop = new File(dir, "myFaceCropped_1.jpg");
        File whole = new File(dir, "myFaceCropped_2.jpg");
        Bitmap red = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(crop)) {
            red.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        try (FileOutputStream out = new FileOutputStream(whole)) {
            // A null photo stores the same red bitmap as the whole photo. Otherwise the bytes are
            // written raw, so "not an image" gives a file that cannot be decoded.
            if (photo == null) {
                red.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } else {
                out.write(photo);
            }
        }
        CroppedFace face = new CroppedFace();
        face.faceBase64 = crop.getPath();
        face.orgFaceBase64 = whole.getPath();
        new FaceDatabase(RuntimeEnvironment.getApplication()).saveFace(face);
        // AppUtils.key is static and names the template image, here one served by the test server.
        AppUtils.key = ServerRule.server.baseUrl() + "images/superhero_1.png";
    }

    /**
     * pos 0 and catName "Superhero" select the template whose image saveFace named.
     */
    private static GenerateFaceActivity generate() {
        return (GenerateFaceActivity) ServerRule.launch(new Intent(RuntimeEnvironment.getApplication(), GenerateFaceActivity.class)
                .putExtra("pos", 0).putExtra("catName", "Superhero"));
    }

    @Test
    public void generatingShowsTheServersSwapAndHandsItToTheViewerAndTheSaveScreen() throws IOException {
        saveFace(null);
        // Read before launching, so the later +1 counts only this test's upload.
        int uploads = ServerRule.server.uploads.get();
        GenerateFaceActivity activity = generate();
        assertTrue(ServerRule.settle(() -> activity.binding.resultLayout.getVisibility() == View.VISIBLE));

        // The server drew the uploaded face photo (red) into the middle of the template.
        Bitmap result = ((BitmapDrawable) activity.binding.ivPreviewMask.getDrawable()).getBitmap();
        // assertSame proves the same object is cached in AppUtils.cachedBitmap, and later passed
        // to the viewer and the save screen, rather than a decoded copy.
        assertSame(AppUtils.cachedBitmap, result);
        assertEquals(View.VISIBLE, activity.binding.ivPreviewMask.getVisibility());
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // Red above 200 with green and blue below 60 means the centre pixel comes from the red
        // face, not from the template.
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
        assertEquals(uploads + 1, ServerRule.server.uploads.get());

        activity.binding.ivPreviewMask.performClick();
        ImageViewerActivity viewer = (ImageViewerActivity) ServerRule.next(activity);
        assertSame(result, ((BitmapDrawable) ((PhotoView) viewer.findViewById(R.id.photo_view)).getDrawable()).getBitmap());
        viewer.findViewById(R.id.btn_save).performClick();
        PhotoSaveActivity save = (PhotoSaveActivity) ServerRule.next(viewer);
        assertSame(result, save.bitmap);
    }

    @Test
    public void checkingASlowResultAddressDoesNotHoldUpTheScreen() throws IOException {
        saveFace("not an image".getBytes()); // the upload fails, so nothing else checks an address
        GenerateFaceActivity activity = generate();
        String silent = ServerRule.silentAddress();
        long start = System.currentTimeMillis();
        // The address never answers, yet the call must return in under a second, so the check
        // cannot wait on the calling thread.
        activity.loadImageWithRetry(silent, true);
        assertTrue(System.currentTimeMillis() - start < 1000);
        assertTrue(ServerRule.settle(() -> activity.retryCount == 1)); // the check came back and schedules the next
    }

    @Test
    public void aFailedUploadShowsTheRetryLayout() throws IOException {
        saveFace("not an image".getBytes());
        GenerateFaceActivity activity = generate();
        // The retry layout appears while the loading and result layouts stay hidden, so only one
        // state shows at a time.
        assertTrue(ServerRule.settle(() -> activity.binding.lyRetry.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, activity.binding.lyLoading.getVisibility());
        assertEquals(View.GONE, activity.binding.resultLayout.getVisibility());
    }
}
