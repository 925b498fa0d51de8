// Stand-in for LocaleChanger's LocalePersistor: keeps the chosen locale in SharedPreferences
// (keys language, country, variant).
package f5;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class b_2 {
    public static SharedPreferences a;

    public b_2(Context context) {
        a = context.getSharedPreferences("LocaleChanger.LocalePersistence", Context.MODE_PRIVATE);
    }

    public void a(Locale locale) {
        a.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry())
                .putString("variant", locale.getVariant()).apply();
    }
}
