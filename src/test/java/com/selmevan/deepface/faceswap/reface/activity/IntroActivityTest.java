/*
 * Robolectric tests of the intro pages reached from the splash screen once a language is stored.
 * Marking language_selected before the splash makes it lead to IntroActivity, which each test then
 * drives. The tests check that the button pages forward, then opens Home and records
 * guide_completed, and that the first page shows slider images from the local server.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import app.fragment.IntroFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private IntroActivity intro;

    @Before
    public void languageChosen() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("AiHeadShotLanguage", Context.MODE_PRIVATE).edit()
                .putBoolean("language_selected", true).commit();
        intro = (IntroActivity) ServerRule.next(Robolectric.buildActivity(SplashActivityNew.class).setup().get());
    }

    @Test
    public void theButtonLeadsToHomeAndMarksTheGuideDone() {
        intro.nextButton.performClick();
        // The first click only turns the pager to page 1. The second opens Home.
        assertEquals(1, ((ViewPager) intro.findViewById(R.id.view_pager)).getCurrentItem());
        intro.nextButton.performClick();

        assertEquals(HomeActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("AiHeadShotLanguage", Context.MODE_PRIVATE)
                .getBoolean("guide_completed", false));
    }

    @Test
    public void theIntroPagesShowTheSliderDataFromTheServer() {
        IntroFragment page = (IntroFragment) intro.getSupportFragmentManager().getFragments().get(0);
        RecyclerView strip = page.binding.recyclerView;
        // The first page's items are built from the server's base URL.
        assertEquals(ServerRule.server.baseUrl() + "images/trending_1.png", page.subItems.get(0));
        // A hidden progress bar on the first child shows its image has finished loading.
        assertTrue(ServerRule.settle(() -> strip.getChildCount() > 0
                && strip.getChildAt(0).findViewById(R.id.progress_bar).getVisibility() == View.GONE));
    }
}
