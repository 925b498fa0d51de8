// Stand-in for LocaleChanger's LanguageMatchingAlgorithm: a locale matches a candidate with the same language.
package i8;

import java.util.List;
import java.util.Locale;

public class e implements g5.a_2 {
    /** Returns the first candidate whose language equals the locale's, or null. */
    public static Locale h(Locale locale, List candidates) {
        for (Object candidate : candidates) {
            if (((Locale) candidate).getLanguage().equals(locale.getLanguage())) {
                return (Locale) candidate;
            }
        }
        return null;
    }
}
