/*
 * Robolectric tests of the language picker that the splash opens when no language is stored.
 * Choosing a language and pressing done writes it to three preference files, applies its locale to
 * the app's resources, and continues to the intro. Pressing done with nothing marked only shows a
 * toast.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private LanguageActivity openPicker() {
        // No language_selected flag is stored, so the splash leads to the picker.
        return (LanguageActivity) ServerRule.next(Robolectric.buildActivity(SplashActivityNew.class).setup().get());
    }

    @Test
    public void choosingALanguageStoresItInTheThreePreferenceFilesAndAppliesTheLocale() {
        LanguageActivity picker = openPicker();
        assertEquals("English", picker.languages.get(0).getLanguageName());
        assertTrue(picker.languages.get(0).isSelected()); // the device language, on a first start
        RecyclerView list = picker.findViewById(R.id.listLanguages);
        // Japanese sits at index 7 of the picker's list.
        int japanese = 7;
        assertEquals("Japanese", picker.languages.get(japanese).getLanguageName());
        // Scrolling first binds the row, because off-screen rows have no view holder.
        list.scrollToPosition(japanese);
        ServerRule.settle(() -> list.findViewHolderForAdapterPosition(japanese) != null);
        list.findViewHolderForAdapterPosition(japanese).itemView.performClick();
        picker.findViewById(R.id.img_btn_done).performClick();

        // The choice lands in three files: the name in baby_pics, the code "ja" in app_pref, and
        // the done flag in AiHeadShotLanguage.
        assertEquals("Japanese", app.getSharedPreferences("baby_pics", Context.MODE_PRIVATE).getString("selected_language", ""));
        assertEquals("ja", app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getString("pref_key_langugage_code", ""));
        assertTrue(app.getSharedPreferences("AiHeadShotLanguage", Context.MODE_PRIVATE).getBoolean("language_selected", false));
        assertEquals(new Locale("ja", "JP"), app.getResources().getConfiguration().getLocales().get(0));
        IntroActivity intro = (IntroActivity) ServerRule.next(picker);
        // The Japanese button text shows that the intro screen loads resources in the new locale.
        assertEquals("次へ", intro.nextButton.getText().toString());
    }

    @Test
    public void doneWithNoLanguageChosenOnlyShowsItsToast() {
        Locale.setDefault(new Locale("sw", "KE")); // a language the list lacks: nothing is marked
        LanguageActivity picker = openPicker();
        picker.findViewById(R.id.img_btn_done).performClick();

        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());
        // Nothing starts, the picker stays open, and the done flag stays unset.
        assertNull(shadowOf(picker).getNextStartedActivity());
        assertFalse(picker.isFinishing());
        assertFalse(app.getSharedPreferences("AiHeadShotLanguage", Context.MODE_PRIVATE).getBoolean("language_selected", false));
    }
}
