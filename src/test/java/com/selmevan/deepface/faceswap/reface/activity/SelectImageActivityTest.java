/*
 * Exercises the photo picker against the Gallery test helper. Before each test it holds three
 * photos: one in "Beach" and two in "Family", with dates 100, 200 and 300. The first test checks
 * the photo list, the album list with its counts, and the result returned after picking a photo
 * inside one album. The second follows the face route from the home screen through the picker to
 * the upload check, and then to the saved face shown on the home tab.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.fragment.FaceMeFragment;
import app.util.FaceDatabase;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private Uri beach;

    @Before
    public void gallery() throws Exception {
        Gallery.install();
        // The Beach photo's uri is kept to compare against the result, and its third argument,
        // 100, is the date the picker reports.
        beach = Gallery.add("Beach", 1, 100);
        Gallery.add("Family", 1, 200);
        Gallery.add("Family", 2, 300);
    }

    /**
     * The extras are the same ones every picker launch here uses; only catName varies.
     */
    private static SelectImageActivity picker(String catName) {
        return Robolectric.buildActivity(SelectImageActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class)
                .putExtra("fromPhoto", true).putExtra("catName", catName).putExtra("isFaceMe", true)).setup().get();
    }

    /**
     * Idling before the click lets the row be laid out, so findViewHolderForAdapterPosition does
     * not return null. Idling after it lets the tap's work finish before the caller checks
     * anything.
     */
    private static void tap(RecyclerView list, int position) {
        Gallery.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Gallery.idle();
    }

    @Test
    public void listsThePhotosAndAlbumsAndReturnsTheTappedPhoto() {
        SelectImageActivity picker = picker("Anime");
        assertEquals(3, picker.imageRecycler.getAdapter().getItemCount());
        // The newest photo comes first: date 300 is at index 0.
        assertEquals(300, picker.allImages.get(0).getDate());

        picker.findViewById(R.id.linAlbum).performClick();
        Gallery.idle();
        // "All" leads with the total of 3, followed by Family with 2 and Beach with 1, in that
        // order.
        String[][] albums = {{"All", "3"}, {"Family", "2"}, {"Beach", "1"}};
        for (int i = 0; i < albums.length; i++) {
            RecyclerView.ViewHolder row = picker.folderRecycler.findViewHolderForAdapterPosition(i);
            assertEquals(albums[i][0], ((TextView) row.itemView.findViewById(R.id.txtAudioName)).getText().toString());
            assertEquals(albums[i][1], ((TextView) row.itemView.findViewById(R.id.txtTotalAudios)).getText().toString());
        }
        // Position 2 is Beach, so the photo list shrinks to its one photo.
        tap(picker.folderRecycler, 2);
        assertEquals(1, picker.imageRecycler.getAdapter().getItemCount());
        tap(picker.imageRecycler, 0);

        ShadowActivity shadow = shadowOf(picker);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The returned data is the Beach uri, which confirms that the tap inside the filtered
        // album picked the right photo.
        assertEquals(beach, shadow.getResultIntent().getData());
    }

    @Test
    public void theFaceMeRouteSavesTheFaceAndTheTabShowsIt() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Tapping llFace is expected to put the face page into home_container, where the next line
        // looks for it.
        home.get().findViewById(R.id.llFace).performClick();
        Gallery.idle();
        FaceMeFragment page = (FaceMeFragment) home.get().getSupportFragmentManager().findFragmentById(R.id.home_container);
        page.addFaceButton.performClick();
        // ServerRule.launch starts the intent that the add-face button queued, which gives the
        // picker opened through the face route.
        SelectImageActivity picker = (SelectImageActivity) ServerRule.launch(shadowOf(home.get()).getNextStartedActivity());
        // In the full list sorted newest first, position 2 is the oldest photo, date 100.
        tap(picker.imageRecycler, 2);

        // On this route the picker starts ToolUploadActivity instead of returning a result.
        Activity check = ServerRule.launch(shadowOf(picker).getNextStartedActivity());
        assertEquals(ToolUploadActivity.class, check.getClass());
        Gallery.idle();
        assertTrue(check.isFinishing());
        // One face stored in the database shows that the upload check saved the picked face before
        // finishing.
        assertEquals(1, new FaceDatabase(check).getAllFaces().size());
        // The pause and resume pass makes the home tab reload, so the stored face appears in
        // firstFaceView.
        home.pause().resume();
        assertEquals(View.VISIBLE, page.firstFaceView.getVisibility());
    }
}
