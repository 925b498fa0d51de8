// Stand-in for LocaleChanger's LocaleChangerDelegate (com.franmontiel.localechanger): holds the persistor,
// resolver, app-locale changer and the current locale that AppHelper's inlined locale code works on.
package t;

import java.util.Locale;

import locale.LocaleStore;

public class c_2 {
    public final f5.b_2 q;
    public final f5.c_2 r;
    public final LocaleStore first;
    public Locale second;

    public c_2(f5.b_2 persistor, f5.c_2 resolver, LocaleStore appLocaleChanger) {
        this.q = persistor;
        this.r = resolver;
        this.first = appLocaleChanger;
    }
}
