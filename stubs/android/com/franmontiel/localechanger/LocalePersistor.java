// Stand-in for LocaleChanger's LocalePersistor: keeps the chosen locale in SharedPreferences
// (keys language, country, variant).
package com.franmontiel.localechanger;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LocalePersistor {
    public static SharedPreferences localeSharedPrefs;

    public LocalePersistor(Context context) {
        localeSharedPrefs = context.getSharedPreferences("LocaleChanger.LocalePersistence", Context.MODE_PRIVATE);
    }

    public void save(Locale locale) {
        localeSharedPrefs.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry())
                .putString("variant", locale.getVariant()).apply();
    }
}
