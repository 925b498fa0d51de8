/*
 * Exposes the "baby_pics" preference file and one editor, opened at construction, for callers to
 * use.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class BabyPicsPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    public BabyPicsPrefs(Context context) {
        prefs = context.getSharedPreferences("baby_pics", 0);
        editor = prefs.edit();
    }
}
