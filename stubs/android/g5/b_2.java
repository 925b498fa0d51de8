// Stand-in for LocaleChanger's MatchingLocales: a supported locale (a) and the system locale it matched (b).
package g5;

import java.util.Locale;

public class b_2 {
    public final Locale a;
    public final Locale b;

    public b_2(Locale supportedLocale, Locale systemLocale) {
        this.a = supportedLocale;
        this.b = systemLocale;
    }
}
