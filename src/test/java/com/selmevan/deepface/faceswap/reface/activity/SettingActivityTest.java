/*
 * Checks that an acknowledged yearly purchase in the PlayStore test store makes the settings
 * screen store "1" as the purchase flag and hide its premium button. The purchases list and the
 * preferences singleton are reset after the test.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.TestPurchases;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.AppPreferences;
import billing.PlayStore;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @After
    public void emptyStore() {
        PlayStore.purchases.clear();
        AppPreferences.instance = null;
    }

    @Test
    public void theSettingsScreenRefreshesTheFlagFromTheStore() throws Exception {
        TestPurchases.add("token-2", "faceswap_yearly", 1, true);
        // The singleton is reset before the screen is built, so the screen and the test both read
        // one fresh instance.
        AppPreferences.instance = null;
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppPreferences prefs = AppPreferences.getInstance(activity);
        // The hidden premium button is the visible sign that the store query finished, so the
        // assertions wait for it.
        ServerRule.settle(() -> activity.findViewById(R.id.btn_premium).getVisibility() == View.GONE);
        assertEquals("1", prefs.getPurchased());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_premium).getVisibility());
    }
}
