/*
 * Checks the image viewer's ad card in three cases: a free user with the default unit ids, both
 * unit ids replaced, and a stored purchase flag. The two unit ids are static fields on AppHelper
 * that every test in the process shares, so the class keeps their starting values and writes them
 * back after each test.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.shared.AppHelper;

/** The native ad card that the screens share, seen on the result viewer. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdCardTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * These fields are read when JUnit builds the test instance, before any test body changes the
     * statics, so restoreUnits can always put back the starting ids.
     */
    private final String unitA = AppHelper.imageViewerNativeAdId;
    private final String unitB = AppHelper.imageViewerNativeAdFallbackId;

    @After
    public void restoreUnits() {
        AppHelper.imageViewerNativeAdId = unitA;
        AppHelper.imageViewerNativeAdFallbackId = unitB;
    }

    /**
     * Builds the viewer through its full lifecycle and hands settle the condition that the shimmer
     * placeholder is gone, so callers inspect the card only after loading has ended.
     */
    private static ImageViewerActivity open() {
        ImageViewerActivity activity = Robolectric.buildActivity(ImageViewerActivity.class).setup().get();
        ServerRule.settle(() -> activity.findViewById(R.id.shimmerEffect).getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void aFreeUserSeesTheAdBoundInPlaceOfTheShimmer() {
        ImageViewerActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flNativeAds).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.shimmerEffect).getVisibility());
        // isShown is stricter than the visibility checks above because it also needs every
        // ancestor of the ad view to be visible and attached.
        assertTrue(activity.findViewById(R.id.ad_view).isShown());
    }

    @Test
    public void aSubscriberOrAnAdSwitchedOffSeesNoAdCard() {
        // Both ids are set to the same value, and the test expects that change alone, with no
        // purchase stored, to hide the card.
        AppHelper.imageViewerNativeAdId = "11";
        AppHelper.imageViewerNativeAdFallbackId = "11";
        assertEquals(View.GONE, open().findViewById(R.id.ad_container).getVisibility());

        // The ids go back before the second case so that only the purchase flag differs from the
        // free-user setup.
        AppHelper.imageViewerNativeAdId = unitA;
        AppHelper.imageViewerNativeAdFallbackId = unitB;
        // commit writes the flag synchronously, so the activity opened on the next line already
        // reads "1" under the key pref_is_perchase.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_pref", Context.MODE_PRIVATE)
                .edit().putString("pref_is_perchase", "1").commit();
        assertEquals(View.GONE, open().findViewById(R.id.ad_container).getVisibility());
    }
}
