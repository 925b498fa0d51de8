/*
 * Drives the save screen from a 200 by 200 white bitmap that is placed in AppUtils.cachedBitmap
 * before each activity is built. The save test registers an output stream for the first MediaStore
 * image uri, decodes what the save writes and compares its pixels with the on-screen card and
 * watermark. The share test follows the sent uri back through the content resolver. The third test
 * clicks through the rewarded-ad dialog and expects the watermark button to be hidden.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class PhotoSaveActivityTest {
    private PhotoSaveActivity activity;

    @Before
    public void openWithAWhiteResult() {
        // The static cache must be filled before buildActivity, because the activity reads its
        // picture from it during setup.
        AppUtils.cachedBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        AppUtils.cachedBitmap.eraseColor(Color.WHITE);
        activity = Robolectric.buildActivity(PhotoSaveActivity.class).setup().get();
    }

    @Test
    public void saveWritesTheWatermarkedCardToTheGallery() {
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The save is expected to insert at EXTERNAL_CONTENT_URI and write to that uri with "/1"
        // appended, so registering that exact uri captures the written bytes in memory.
        resolver.registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), written);
        activity.findViewById(R.id.btn_save).performClick();
        // Runs the work the click posted to the main looper, so the insert and the write are done
        // before the checks.
        ShadowLooper.idleMainLooper();

        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertTrue(inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME).startsWith("SelmeVan_"));
        // The saved picture is the card: the white result with the dark watermark over it.
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        // The saved size matches the card view, not the 200 by 200 source, which shows that the
        // card layout was rendered rather than the raw bitmap copied.
        assertEquals(activity.containerCard.getWidth(), saved.getWidth());
        assertEquals(activity.containerCard.getHeight(), saved.getHeight());
        int[] card = new int[2];
        int[] mark = new int[2];
        // Window positions give the watermark's offset inside the card: mark minus card, plus 2
        // pixels, lands just inside the button's top-left corner. For example, a card at (0, 100)
        // and a mark at (20, 300) give pixel (22, 202).
        activity.containerCard.getLocationInWindow(card);
        activity.watermarkButton.getLocationInWindow(mark);
        // The pixel at half the width and one third of the height must stay white (red above 230).
        // The pixel under the watermark must be dark (red below 160).
        assertTrue(Color.red(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 3)) > 230);
        assertTrue(Color.red(saved.getPixel(mark[0] - card[0] + 2, mark[1] - card[1] + 2)) < 160);
    }

    @Test
    public void aShareSendsTheSavedImage() throws IOException {
        activity.findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus ".provider", so the share goes through the app's
        // own provider uri and not the MediaStore entry.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap sent = BitmapFactory.decodeStream(in);
            // A width of 200 and white at the centre match the cached bitmap itself, not the
            // larger rendered card.
            assertEquals(200, sent.getWidth());
            assertEquals(Color.WHITE, sent.getPixel(100, 100));
        }
    }

    @Test
    public void watchingTheRewardedAdRemovesTheWatermarkButton() {
        activity.watermarkButton.performClick();
        // The watermark click is expected to open the unlock dialog, which is the most recent
        // dialog Robolectric recorded.
        Dialog unlock = ShadowDialog.getLatestDialog();
        unlock.findViewById(R.id.btn_watch_video).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, activity.watermarkButton.getVisibility());
    }
}
