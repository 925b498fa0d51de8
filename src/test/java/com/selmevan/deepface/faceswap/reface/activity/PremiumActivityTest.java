/*
 * Tests the subscription screen against the PlayStore test store. Its static products and
 * purchases lists and the AppPreferences singleton are cleared before and after every test.
 * withPlans registers three subscription products with prices and waits until the screen holds all
 * three and shows a price. The tests cover tile selection, Continue with nothing bought,
 * acknowledgement of a pending purchase on resume, Restore with nothing found, stopping the
 * endless animators on destroy, and the close button after a launch from the splash.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.TestPurchases;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.util.AppPreferences;
import billing.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    @Before
    public void framesOnlyAsTheClockAdvances() {
        // The screen's animations never end: a frame runs only when a test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Clearing here as well as after each test keeps leftovers from other test classes out of
        // this one.
        emptyStore();
    }

    @After
    public void emptyStore() {
        PlayStore.products.clear();
        PlayStore.purchases.clear();
        // Dropping the singleton makes the next getInstance build a fresh one, so no purchase flag
        // cached by an earlier test survives.
        AppPreferences.instance = null;
    }

    /**
     * The settle condition also waits for the monthly price text to start with "$", because the
     * products are assigned before their prices reach the views.
     */
    private static PremiumActivity withPlans() {
        PlayStore.addProduct("faceswap_weekly", "subs", "offer-w", "$2.99");
        PlayStore.addProduct("faceswap_monthly", "subs", "offer-m", "$7.99");
        PlayStore.addProduct("faceswap_yearly", "subs", "offer-y", "$29.99");
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        ServerRule.settle(() -> activity.yearlyProduct != null && activity.weeklyProduct != null
                && activity.monthlyProduct != null && ((TextView) activity.findViewById(R.id.tv_price_monthly)).getText().toString().startsWith("$"));
        return activity;
    }

    private static String text(PremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theThreePricesShowAndEachTileSelectsItsPlan() {
        PremiumActivity activity = withPlans();
        assertEquals("$2.99", text(activity, R.id.tv_price_weekly));
        assertEquals("$7.99", text(activity, R.id.tv_price_monthly));
        assertEquals("$29.99", text(activity, R.id.tv_price_yearly));
        int[] tiles = {R.id.btn_weekly, R.id.btn_monthly, R.id.btn_yearly};
        // plan runs from 1 to 3 to match selectedPlan's values, and tiles[plan - 1] is its button.
        // Exactly one tile must be selected at a time; for example, plan 2 selects btn_monthly and
        // deselects the other two.
        for (int plan = 1; plan <= 3; plan++) {
            activity.findViewById(tiles[plan - 1]).performClick();
            assertEquals(plan, activity.selectedPlan);
            for (int i = 0; i < 3; i++) {
                assertEquals(i == plan - 1, activity.findViewById(tiles[i]).isSelected());
            }
        }
    }

    @Test
    public void continueWithTheUnpaidStoreLeavesTheUserUnsubscribed() {
        PremiumActivity activity = withPlans();
        activity.findViewById(R.id.btn_continue).performClick();
        ShadowLooper.idleMainLooper();
        // The store holds no purchase, so the flag stays "0", no screen is started and this one
        // does not finish.
        assertEquals("0", AppPreferences.getInstance(activity).getPurchased());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPurchaseIsAcknowledgedSetsTheFlagAndOpensHome() throws Exception {
        // The purchase is added with false as its last argument, and after the resume the test
        // expects the store to report it acknowledged.
        TestPurchases.add("token-1", "faceswap_monthly", 1, false);
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity activity = controller.get();
        ServerRule.settle(activity.billingClient::isReady);
        // The pause and resume pass runs the screen's resume path with the billing client already
        // ready. That path is where the pending purchase is handled, and the screen then finishes.
        controller.pause().resume();
        ServerRule.settle(activity::isFinishing);
        assertTrue(PlayStore.purchases.get(0).isAcknowledged());
        assertEquals("1", AppPreferences.getInstance(activity).getPurchased());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restoreWithNoPurchaseShowsItsToast() {
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        activity.findViewById(R.id.tvRestore).performClick();
        // The toast appears asynchronously after the restore query, so its text is read only once
        // one exists.
        ServerRule.settle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.oops_no_purchase_found), ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppPreferences.getInstance(activity).getPurchased());
    }

    @Test
    public void destroyingTheScreenStopsItsEndlessAnimations() {
        ActivityController<PremiumActivity> controller = Robolectric.buildActivity(PremiumActivity.class).setup();
        PremiumActivity activity = controller.get();
        // With the choreographer paused, advancing the clock 3 seconds is what drives the frames
        // that start both animators.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(activity.pulseAnimator.isStarted() && activity.lightSweepSet.isStarted());
        // The full teardown, followed by another 3 seconds of frames, shows the animators stopped
        // and not merely paused between frames.
        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(activity.pulseAnimator.isStarted());
        assertFalse(activity.lightSweepSet.isStarted());
    }

    @Test
    public void closingTheScreenOpenedFromTheSplashLeadsHome() {
        // The boolean extra "splash" marks a launch from the splash screen, and in that case
        // closing finishes the screen and opens Home.
        Intent fromSplash = new Intent().putExtra("splash", true);
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, fromSplash).setup().get();
        activity.findViewById(R.id.iv_close).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
