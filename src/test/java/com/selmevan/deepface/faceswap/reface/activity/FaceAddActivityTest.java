/*
 * Drives FaceAddActivity from a category JSON and a template position. One test checks that adding
 * a face goes through the picker and the face check before filling the first slot; the other
 * checks that OK opens the generate screen. Results between screens are handed back by hand
 * through Robolectric's shadows. The screen is paused and resumed before its slots are checked,
 * and the tests expect the saved faces to show after that.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.util.AppUtils;
import app.util.FaceDatabase;

@RunWith(RobolectricTestRunner.class)
public class FaceAddActivityTest {
    /**
     * Two templates; with pos 1 the second one, b.png, is chosen, which both tests assert through
     * AppUtils.key.
     */
    private static final String ITEM = "{\"category_name\":\"Anime\",\"count\":\"2\",\"image_list\":["
            + "{\"img_url\":\"file:///templates/a.png\",\"label\":\"\"},{\"img_url\":\"file:///templates/b.png\",\"label\":\"Hot\"}]}";

    private ActivityController<FaceAddActivity> controller;
    private FaceAddActivity screen;

    @Before
    public void templateScreen() {
        Gallery.install();
        // setup() runs create, start and resume, so the buttons and slots are ready when each test
        // begins.
        controller = Robolectric.buildActivity(FaceAddActivity.class, new Intent(RuntimeEnvironment.getApplication(), FaceAddActivity.class)
                .putExtra("swapItem", ITEM).putExtra("pos", 1)).setup();
        screen = controller.get();
    }

    @Test
    public void anAddedFaceIsCheckedSavedAndShownInTheFirstSlot() throws Exception {
        screen.findViewById(R.id.btn_add_face).performClick();
        Gallery.idle();
        // The add button opens the picker first and records the chosen template's URL in
        // AppUtils.key.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("file:///templates/b.png", AppUtils.key);

        // Returns a picked image as if from the picker; the screen responds by starting the face
        // check, which is read next.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Gallery.add("Camera", 1, 1)));
        Intent check = shadowOf(screen).getNextStartedActivity();
        // The check activity is built from the screen's own intent, and its result code is then
        // passed back to the screen unchanged.
        Activity detect = Robolectric.buildActivity(FaceDetectActivity.class, check).setup().get();
        Gallery.idle();
        shadowOf(screen).receiveResult(check, shadowOf(detect).getResultCode(), null);
        // Resuming again lets the screen show the face the check saved.
        controller.pause().resume();
        Gallery.idle();

        ImageView slot = screen.findViewById(R.id.iv_face0);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertNotNull(slot.getDrawable());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_ok).getVisibility());
    }

    @Test
    public void okOpensTheGenerateScreenWithTheChosenFace() {
        FaceDatabase faces = new FaceDatabase(screen);
        // Two faces are saved straight to the database, skipping the picker.
        for (int i = 0; i < 2; i++) {
            CroppedFace face = new CroppedFace();
            face.faceBase64 = "/cache/crop" + i + ".jpg";
            faces.saveFace(face);
        }
        controller.pause().resume();
        // Selects the second slot before OK.
        screen.findViewById(R.id.iv_face1).performClick();
        screen.findViewById(R.id.btn_ok).performClick();
        Gallery.idle();

        Intent generate = shadowOf(screen).getNextStartedActivity();
        assertEquals(GenerateFaceActivity.class.getName(), generate.getComponent().getClassName());
        // pos carries 1, and catName carries the JSON's category_name, through to
        // GenerateFaceActivity.
        assertEquals(1, generate.getIntExtra("pos", -1));
        assertEquals("Anime", generate.getStringExtra("catName"));
        assertEquals("file:///templates/b.png", AppUtils.key);
    }
}
