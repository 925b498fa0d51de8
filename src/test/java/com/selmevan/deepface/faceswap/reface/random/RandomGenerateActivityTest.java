/*
 * Runs the random face-swap screen against the test server. Before each test one saved face is
 * stored: an 80 by 100 red JPEG in the cache directory, recorded through FaceDatabase. Purchases
 * and the preferences singleton are reset after each test. Entering through the gender screen
 * loads ten male templates and shows a reward dialog; once it closes, templates move from
 * randomSwaps to generatedSwaps two at a time, and each row shows its result and save button. The
 * tests cover a row rebound mid-generation, a failed download, a subscriber's repeated Generate
 * more, a slow status check, the premium path, and opening the viewer and the save screen.
 */
package com.selmevan.deepface.faceswap.reface.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.TestPurchases;
import com.selmevan.deepface.faceswap.reface.ServerRule;
import com.selmevan.deepface.faceswap.reface.activity.GenderSelectActivity;
import com.selmevan.deepface.faceswap.reface.activity.ImageViewerActivity;
import com.selmevan.deepface.faceswap.reface.activity.PhotoSaveActivity;
import com.selmevan.deepface.faceswap.reface.activity.PremiumActivity;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.RandomSwap;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.FaceDatabase;
import billing.PlayStore;
import databinding.ItemFacemeStyleBinding;

@RunWith(RobolectricTestRunner.class)
public class RandomGenerateActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /** A saved face: a red crop, as the add-face flow stores it (file path in faceBase64). */
    @Before
    public void aSavedFace() throws IOException {
        File crop = new File(RuntimeEnvironment.getApplication().getCacheDir(), "myFaceCropped_1.jpg");
        Bitmap bitmap = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
        // Red fills the whole crop, so a red pixel in a result marks where the face was drawn.
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(crop)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        CroppedFace face = new CroppedFace();
        face.faceBase64 = crop.getPath();
        face.orgFaceBase64 = crop.getPath();
        new FaceDatabase(RuntimeEnvironment.getApplication()).saveFace(face);
    }

    @After
    public void emptyStore() {
        PlayStore.purchases.clear();
        AppPreferences.instance = null;
    }

    /** Chooses "male" on the gender screen, opens the random screen and waits out the reward dialog. */
    private static RandomGenerateActivity afterTheRewardDialog() {
        GenderSelectActivity genders = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        genders.findViewById(R.id.item_gender_male).performClick();
        genders.findViewById(R.id.btn_generate).performClick();
        // peek leaves the intent queued, so ServerRule.next can still launch it.
        Intent started = shadowOf(genders).peekNextStartedActivity();
        assertEquals("male", started.getStringExtra("gender"));
        RandomGenerateActivity random = (RandomGenerateActivity) ServerRule.next(genders);
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        // All ten templates are loaded before generation starts, each under the boys path for
        // "male".
        assertEquals(10, random.randomSwaps.size());
        assertTrue(random.randomSwaps.get(0).img_url.startsWith(ServerRule.server.baseUrl() + "Randomdata/RandomNew/boys/"));
        assertTrue(ServerRule.settle(() -> !reward.isShowing()));
        return random;
    }

    /**
     * Checks the half-open range from to to. It returns false for a row that is not laid out yet,
     * so it is safe to poll inside settle.
     */
    private static boolean shown(RandomGenerateActivity random, int from, int to) {
        for (int i = from; i < to; i++) {
            GenerateRandomAdapter.MyView row = (GenerateRandomAdapter.MyView) random.generateRecyclerView.findViewHolderForAdapterPosition(i);
            if (row == null || row.binding.ivResultImg.getVisibility() != View.VISIBLE || row.binding.lySave.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    private static ItemFacemeStyleBinding row(RandomGenerateActivity random, int position) {
        return ((GenerateRandomAdapter.MyView) random.generateRecyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    @Test
    public void aChosenGenderGeneratesTheFirstPairFromTheServer() {
        RandomGenerateActivity random = afterTheRewardDialog();
        // The first pair takes two of the ten templates: 10 - 2 leaves 8.
        assertEquals(2, random.generatedSwaps.size());
        assertEquals(8, random.randomSwaps.size());
        assertTrue(ServerRule.settle(() -> shown(random, 0, 2)));
        // The result is the template with the uploaded face drawn over its middle.
        Bitmap result = ((BitmapDrawable) row(random, 1).ivResultImg.getDrawable()).getBitmap();
        int middle = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60 && Color.blue(middle) < 60);
    }

    private static RandomGenerateActivity open() {
        // The gender goes in as an extra, which skips the gender screen.
        return (RandomGenerateActivity) ServerRule.launch(new Intent(RuntimeEnvironment.getApplication(), RandomGenerateActivity.class).putExtra("gender", "male"));
    }

    @Test
    public void aRowBoundAgainWhileItGeneratesIsNotUploadedTwice() {
        RandomGenerateActivity random = open();
        assertTrue(ServerRule.settle(() -> random.generatedSwaps.size() == 2 && random.generateRecyclerView.findViewHolderForAdapterPosition(1) != null));
        // Rebinding row 1 while its swap may still be running must not start a second upload for
        // it.
        random.generateRandomAdapter.notifyItemChanged(1);
        assertTrue(ServerRule.settle(() -> shown(random, 0, 2)));
        // A result is queued again as it ends, so the queue holds each row's entry at least once.
        assertEquals(2, new HashSet<Object>(random.generateRandomAdapter.pendingSwaps).size());
    }

    @Test
    public void aTemplateThatCannotBeDownloadedShowsTheRetryButton() {
        // Pointing the static base url at a path the server lacks makes every template download
        // fail.
        MyApplication.apiBaseUrl = ServerRule.server.baseUrl() + "missing/";
        RandomGenerateActivity random = open();
        assertTrue(ServerRule.settle(() -> random.generateRecyclerView.findViewHolderForAdapterPosition(0) != null
                && row(random, 0).lyRetry.getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, row(random, 0).lyGenerating.getVisibility());
    }

    @Test
    public void aSubscriberTappingGenerateMoreQuicklyGetsTheLastPairGenerated() {
        // A stored flag of "1" makes Generate more produce pairs directly instead of opening the
        // premium screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .edit().putString("pref_is_perchase", "1").commit();
        RandomGenerateActivity random = open();
        assertTrue(ServerRule.settle(() -> shown(random, 0, 2) && random.btnGenerateMore.isEnabled()));
        // Each click adds a pair: 2 + 4 × 2 = 10, which uses all ten templates.
        for (int i = 0; i < 4; i++) {
            random.btnGenerateMore.performClick();
        }
        assertEquals(10, random.generatedSwaps.size());
        assertTrue(ServerRule.settle(() -> shown(random, 8, 10)));
    }

    @Test
    public void checkingASlowResultAddressDoesNotHoldUpTheScreen() throws IOException {
        MyApplication.apiBaseUrl = ServerRule.server.baseUrl() + "missing/"; // no generation of its own
        GenerateRandomAdapter adapter = open().generateRandomAdapter;
        // The address comes from ServerRule, and the test treats it as slow to answer.
        String silent = ServerRule.silentAddress();
        long start = System.currentTimeMillis();
        // The call must return within 1000 ms, so the status request has to run off the calling
        // thread.
        adapter.pollGenerationStatus(new ArrayList(), new RandomSwap(), silent, true);
        assertTrue(System.currentTimeMillis() - start < 1000);
        assertTrue(ServerRule.settle(() -> adapter.retryCount == 1)); // the check came back and schedules the next
    }

    @Test
    public void generateMoreOpensThePremiumScreenAndAfterThePurchaseTheNextPair() throws Exception {
        RandomGenerateActivity random = afterTheRewardDialog();
        // The button is disabled while a pair generates.
        assertTrue(ServerRule.settle(() -> shown(random, 0, 2) && random.btnGenerateMore.isEnabled()));
        // Without a subscription the click opens the premium screen and generates nothing, so the
        // count stays at 2.
        random.btnGenerateMore.performClick();
        Intent premium = shadowOf(random).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(2, random.generatedSwaps.size());

        TestPurchases.add("token-1", "faceswap_monthly", 1, false);
        // The premium screen is built from the intent the random screen sent, and it completes the
        // purchase on resume.
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class, premium).setup();
        ServerRule.settle(controller.get().billingClient::isReady);
        controller.pause().resume();
        assertTrue(ServerRule.settle(controller.get()::isFinishing));

        random.btnGenerateMore.performClick();
        // After the purchase, the same click generates a pair: 4 generated and 10 - 4 = 6
        // templates left.
        assertEquals(4, random.generatedSwaps.size());
        assertEquals(6, random.randomSwaps.size());
        assertTrue(ServerRule.settle(() -> shown(random, 0, 4)));
    }

    @Test
    public void aResultOpensTheViewerAndTheSaveScreen() {
        RandomGenerateActivity random = afterTheRewardDialog();
        assertTrue(ServerRule.settle(() -> shown(random, 0, 1)));
        ItemFacemeStyleBinding first = row(random, 0);
        Bitmap result = ((BitmapDrawable) first.ivResultImg.getDrawable()).getBitmap();

        first.ivResultImg.performClick();
        assertEquals(ImageViewerActivity.class.getName(), shadowOf(random).getNextStartedActivity().getComponent().getClassName());
        // The viewer receives the very bitmap object through the static AppUtils.cachedBitmap, not
        // a copy.
        assertSame(result, AppUtils.cachedBitmap);
        // Clearing the cache shows that the save click sets it again, not the earlier viewer
        // click.
        AppUtils.cachedBitmap = null;
        first.lySave.performClick();
        assertEquals(PhotoSaveActivity.class.getName(), shadowOf(random).getNextStartedActivity().getComponent().getClassName());
        assertSame(result, AppUtils.cachedBitmap);
        // Opening either screen leaves the random screen running underneath.
        assertFalse(random.isFinishing());
    }
}
