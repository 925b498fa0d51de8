/*
 * Robolectric test that the gender screen refuses to continue when no gender is picked.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.selmevan.deepface.faceswap.reface.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GenderSelectActivityTest {
    @Test
    public void generatingWithoutAGenderOnlyShowsItsToast() {
        GenderSelectActivity activity = Robolectric.buildActivity(GenderSelectActivity.class).setup().get();
        activity.findViewById(R.id.btn_generate).performClick();
        assertEquals("Please select gender!!", ShadowToast.getTextOfLatestToast());
        // No started intent means the missing gender stops the flow before any navigation.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
