// Stand-in for LocaleChanger's LocaleResolver: the supported locales (a), the system locales (b), the
// matching algorithm (c) and the preference (d: 1 = prefer the supported locale, held as ordinal + 1).
package f5;

import java.util.List;
import java.util.Locale;

public class c_2 {
    public final List a;
    public final List b;
    public final g5.a_2 c;
    public final int d = 1;

    public c_2(List supportedLocales, List systemLocales, g5.a_2 matchingAlgorithm) {
        this.a = supportedLocales;
        this.b = systemLocales;
        this.c = matchingAlgorithm;
    }

    /** Returns the locale if it is one of the supported locales, else throws d_2. */
    public Locale a(Locale locale) throws d_2 {
        if (!a.contains(locale)) {
            throw new d_2("The Locale you are trying to load is not in the supported list provided on library initialization");
        }
        return locale;
    }
}
