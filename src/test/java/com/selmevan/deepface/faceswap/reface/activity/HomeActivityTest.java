/*
 * Robolectric tests of the home screen, its three tabs, and the screens they open, all against the
 * local server from ServerRule. A fresh HomeActivity is built before each test. tab clicks a tab
 * and returns the fragment in home_container, loadedHome waits for the Home data, item waits until
 * a list position is bound, and started checks the class of the next started intent. openCategory
 * chains these to reach a category grid. Some tests point the static MyApplication.apiBaseUrl or
 * AppHelper.premiumMode at other values to force error or premium paths.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.selmevan.deepface.faceswap.reface.random.RandomGenerateActivity;

import app.fragment.DiscoverFragment;
import app.fragment.FaceMeFragment;
import app.fragment.HomeFragment;
import app.shared.AppHelper;
import app.util.FaceDatabase;
import dialog.WatermarkAlertDialog;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private HomeActivity home;

    @Before
    public void openHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment tab(int id) {
        home.findViewById(id).performClick();
        // Idling the main looper lets the fragment transaction commit before the container is
        // looked up.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return home.getSupportFragmentManager().findFragmentById(R.id.home_container);
    }

    /** The shown Home tab once its data has loaded. */
    private HomeFragment loadedHome() {
        HomeFragment page = (HomeFragment) tab(R.id.llHome);
        // Waits for both the loader to hide and the first row to be bound, so callers can use the
        // rows at once.
        assertTrue(ServerRule.settle(() -> page.loaderLayout.getVisibility() == View.GONE
                && page.recyclerView.findViewHolderForAdapterPosition(0) != null));
        return page;
    }

    /** The view holder's inner view at position, laid out. */
    private static View item(RecyclerView list, int position) {
        // A view holder exists only after the list lays out that position, so this waits for it
        // before returning.
        assertTrue(ServerRule.settle(() -> list.findViewHolderForAdapterPosition(position) != null));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private Intent started(Class<?> screen) {
        // getNextStartedActivity removes the intent from the queue, so each call checks the next
        // launch. A null would fail at getComponent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the grid of the Home row at index through its "see all". */
    private CategoryListActivity openCategory(int index) {
        RecyclerView rows = loadedHome().recyclerView;
        // Rows beyond the screen have no view holder until scrolled to.
        rows.scrollToPosition(index);
        item(rows, index).findViewById(R.id.tv_see_all).performClick();
        return (CategoryListActivity) ServerRule.launch(started(CategoryListActivity.class));
    }

    @Test
    public void theTabsShowTheirFragments() {
        assertTrue(tab(R.id.llFace) instanceof FaceMeFragment);
        assertTrue(tab(R.id.llDiscover) instanceof DiscoverFragment);
        assertTrue(tab(R.id.llHome) instanceof HomeFragment);
    }

    @Test
    public void faceMeShowsTheSavedFacesAndContinuesOnlyWithOne() {
        FaceMeFragment page = (FaceMeFragment) tab(R.id.llFace);
        // With no saved faces, continuing only shows the toast.
        page.continueButton.performClick();
        assertEquals("Please add face", ShadowToast.getTextOfLatestToast());
        page.addFaceButton.performClick();
        assertTrue(started(SelectImageActivity.class).getBooleanExtra("isFaceMe", false));

        // Saved old first, so the newer face takes the first slot.
        for (String path : new String[] {"/cache/old.jpg", "/cache/new.jpg"}) {
            CroppedFace face = new CroppedFace();
            face.faceBase64 = path;
            new FaceDatabase(home).saveFace(face);
        }
        // Leaving and reopening the tab makes FaceMe show the two faces saved in the meantime.
        tab(R.id.llHome);
        FaceMeFragment withFaces = (FaceMeFragment) tab(R.id.llFace);
        assertEquals(View.VISIBLE, withFaces.secondFaceView.getVisibility());
        assertEquals(View.GONE, withFaces.addBubbleLayout.getVisibility());
        withFaces.secondFaceView.performClick(); // the older face: slots run newest first
        withFaces.continueButton.performClick();
        GenderSelectActivity gender = (GenderSelectActivity) ServerRule.launch(started(GenderSelectActivity.class));
        gender.femaleItem.performClick();
        gender.generateButton.performClick();
        Intent random = shadowOf(gender).getNextStartedActivity();
        assertEquals(RandomGenerateActivity.class.getName(), random.getComponent().getClassName());
        // pos 1 is what reaches the random screen after choosing the second slot and the female
        // item.
        assertEquals(1, random.getIntExtra("pos", -1));
    }

    @Test
    public void homeShowsTheBannersAndOneRowPerCategory() {
        HomeFragment page = loadedHome();
        // The test server's data gives two banners and three categories, and the first category
        // holds five templates.
        assertEquals(2, page.sliders.size());
        assertEquals("Trending", page.sliderTitle.getText().toString());
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        View row = item(page.recyclerView, 0);
        assertEquals("Trending", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(5, ((RecyclerView) row.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void homeShowsTheRetryLayoutWhenTheServerAnswersWithAnError() {
        // A path the server does not serve, so the request gets an error status.
        MyApplication.apiBaseUrl = ServerRule.server.baseUrl() + "missing/";
        HomeFragment page = (HomeFragment) tab(R.id.llHome);
        assertTrue(ServerRule.settle(() -> page.retryLayout.getVisibility() == View.VISIBLE));
    }

    @Test
    public void discoverListsTheCategoriesAndItsRetryLoadsThemAfterAFailure() throws IOException {
        // Port 0 yields a free port, and closing the socket leaves nothing listening there, so the
        // request is refused rather than answered.
        try (ServerSocket closed = new ServerSocket(0)) {
            MyApplication.apiBaseUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/Ai/";
        }
        DiscoverFragment page = (DiscoverFragment) tab(R.id.llDiscover);
        assertTrue(ServerRule.settle(() -> page.retryLayout.getVisibility() == View.VISIBLE));

        // An error status from the server offers the retry row as well.
        MyApplication.apiBaseUrl = ServerRule.server.baseUrl() + "missing/";
        page.retryText.performClick();
        // The retry row hides as soon as it is clicked, before the new request answers.
        assertEquals(View.GONE, page.retryLayout.getVisibility());
        assertTrue(ServerRule.settle(() -> page.retryLayout.getVisibility() == View.VISIBLE));

        MyApplication.apiBaseUrl = ServerRule.server.baseUrl();
        page.retryText.performClick();
        assertTrue(ServerRule.settle(() -> page.loaderLayout.getVisibility() == View.GONE));
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        // Index 1 is "Wedding", the same category that openCategory(1) opens from the Home rows.
        assertEquals("Wedding", ((TextView) item(page.recyclerView, 1).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void seeAllOpensTheCategoryGridWithItsTemplates() {
        CategoryListActivity grid = openCategory(1);
        assertEquals("Wedding", grid.titleText.getText().toString());
        assertEquals(5, grid.adapter.getItemCount());
        // The grid's first item is the first image of the selected category.
        assertEquals(grid.swapItemSelected.image_list.get(0).img_url, grid.adapter.items.get(0).img_url);
    }

    @Test
    public void aDiscoverCardOpensTheCategoryGridWithItsTemplates() {
        DiscoverFragment page = (DiscoverFragment) tab(R.id.llDiscover);
        assertTrue(ServerRule.settle(() -> page.loaderLayout.getVisibility() == View.GONE));
        // Index 2 is "Superhero" in the server's category list.
        item(page.recyclerView, 2).performClick();
        CategoryListActivity grid = (CategoryListActivity) ServerRule.launch(started(CategoryListActivity.class));
        assertEquals("Superhero", grid.titleText.getText().toString());
        assertEquals(5, grid.adapter.getItemCount());
    }

    @Test
    public void aFreeTemplateOpensTheTemplateScreen() {
        RecyclerView styles = item(loadedHome().recyclerView, 0).findViewById(R.id.recycler_view);
        item(styles, 1).performClick();
        Intent fromHome = started(FaceAddActivity.class);
        // From a Home row, fromCat is false and pos is the template's index in that row. The grid
        // case below sends fromCat true.
        assertFalse(fromHome.getBooleanExtra("fromCat", true));
        assertEquals(1, fromHome.getIntExtra("pos", -1));
        assertEquals("Trending", new Gson().fromJson(fromHome.getStringExtra("swapItem"), SwapItem.class).category_name);

        CategoryListActivity grid = openCategory(1);
        item(grid.recyclerView, 2).performClick();
        Intent fromGrid = shadowOf(grid).getNextStartedActivity();
        assertEquals(FaceAddActivity.class.getName(), fromGrid.getComponent().getClassName());
        assertTrue(fromGrid.getBooleanExtra("fromCat", false));
        assertEquals(2, fromGrid.getIntExtra("pos", -1));
        assertEquals("Wedding", new Gson().fromJson(fromGrid.getStringExtra("swapItem"), SwapItem.class).category_name);
    }

    @Test
    public void aProTemplateForANonSubscriberOpensThePremiumScreenOrTheWatermarkDialog() {
        CategoryListActivity grid = openCategory(2);
        // Template 3 of the third category is marked pro.
        assertTrue(grid.adapter.items.get(3).pro);
        // With "11", a pro template sends a non-subscriber to PremiumActivity. With "1", it shows
        // the watermark dialog instead.
        AppHelper.premiumMode = "11";
        item(grid.recyclerView, 3).performClick();
        Intent premium = shadowOf(grid).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());

        AppHelper.premiumMode = "1";
        try {
            item(grid.recyclerView, 3).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertTrue(grid.getSupportFragmentManager().findFragmentByTag("WatermarkAlertDialogTag") instanceof WatermarkAlertDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(grid).getNextStartedActivity();
            assertEquals(FaceAddActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(3, intent.getIntExtra("pos", -1));
        } finally {
            // premiumMode is static, so it is restored even when an assertion fails, keeping later
            // tests on "11".
            AppHelper.premiumMode = "11";
        }
    }

    @Test
    public void aDeniedMediaPermissionOffersTheSettingsDialogOnlyWhenNoRationaleIsDue() {
        // -1 is PackageManager.PERMISSION_DENIED for both permissions.
        String[] asked = {"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
        // While a rationale is still due, the denial shows no settings dialog and rationaleShown
        // stays false. Once it is not due, the dialog opens and the flag is set.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], true);
        home.onRequestPermissionsResult(123, asked, new int[] {-1, -1});
        assertFalse(home.rationaleShown);

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(asked[0], false);
        home.onRequestPermissionsResult(123, asked, new int[] {-1, -1});
        assertTrue(home.rationaleShown);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anOkResultWithoutADataUriCopiesNothing() {
        // Request 111 with RESULT_OK but no data Uri leaves tempPath unset.
        home.onActivityResult(111, Activity.RESULT_OK, new Intent());
        assertEquals("", home.prefs.getString("tempPath", ""));
    }

    @Test
    public void backShowsTheExitDialog() {
        // btn_no closes the exit dialog and keeps the screen. btn_yes on a second dialog finishes
        // it.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(home.isFinishing());
    }
}
