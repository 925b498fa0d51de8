/*
 * Keeps one shared handle on the "app_pref" preference file, created on first use; it saves string
 * values under any key and reads back the purchase flag.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {
    public static AppPreferences instance;

    public final SharedPreferences sharedPreferences;

    /**
     * Returns the string "0" when the key has never been saved.
     */
    public final String getPurchased() {
        return sharedPreferences.getString("pref_is_perchase", "0");
    }
    
    /**
     * Only the first call builds the instance, so later calls return it whatever context they
     * pass.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    public AppPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences("app_pref", 0);
    }

    public final void savePref(String key, String value) {
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning.
        editor.commit();
    }
}
