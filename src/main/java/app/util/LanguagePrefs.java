/*
 * Static access to the "AiHeadShotLanguage" preference file. initPrefs must run first, and the
 * guide flag reads as false until it is saved.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class LanguagePrefs {

    public static SharedPreferences prefs;

    public static void initPrefs(Context activity) {
        prefs = activity.getSharedPreferences("AiHeadShotLanguage", 0);
    }

    public static boolean isGuideCompleted() {
        return prefs.getBoolean("guide_completed", false);
    }
}
