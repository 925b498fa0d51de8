// Stand-in for LocaleChanger's DefaultResolvedLocalePair: the locale to persist (a) and the one to apply (b).
package h3;

import java.util.Locale;

public class c0_2 {
    public final Locale a;
    public final Locale b;

    public c0_2(Locale persistedLocale, Locale resolvedLocale) {
        this.a = persistedLocale;
        this.b = resolvedLocale;
    }
}
