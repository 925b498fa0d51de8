/*
 * Checks where the splash screen routes. On a first start it opens the language picker, and with
 * the language and guide flags set in the "AiHeadShotLanguage" preferences it opens Home. A third
 * test shows that startup stores the purchase flag when the store holds an acknowledged
 * subscription.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;

import com.selmevan.deepface.faceswap.reface.ServerRule;
import com.selmevan.deepface.faceswap.reface.TestPurchases;

import app.util.AppPreferences;
import billing.PlayStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityNewTest {
    @Rule
    public final ServerRule server = new ServerRule();

    /**
     * Waits until the splash finishes and returns the class it started. It throws if the splash
     * started nothing.
     */
    private String routedTo() {
        Activity splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        ServerRule.settle(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aFirstStartOpensTheLanguagePicker() {
        assertEquals(LanguageActivity.class.getName(), routedTo());
    }

    @Test
    public void withLanguageAndIntroDoneTheSplashOpensHome() {
        // Both flags are written with commit before the splash is built, so its first read already
        // sees them.
        RuntimeEnvironment.getApplication().getSharedPreferences("AiHeadShotLanguage", Context.MODE_PRIVATE).edit()
                .putBoolean("language_selected", true).putBoolean("guide_completed", true).commit();
        assertEquals(HomeActivity.class.getName(), routedTo());
    }

    @Test
    public void theStartStoresABoughtSubscription() throws Exception {
        TestPurchases.add("token", "faceswap_yearly", 1, true);
        try {
            Robolectric.buildActivity(SplashActivityNew.class).setup();
            // The result of settle is asserted, so the test fails if the flag never becomes "1".
            assertTrue(ServerRule.settle(() -> AppPreferences.getInstance(RuntimeEnvironment.getApplication()).getPurchased().equals("1")));
        } finally {
            // The purchases list is static, so it is cleared even when the assertion fails, to
            // keep the purchase out of later tests.
            PlayStore.purchases.clear();
        }
    }
}
