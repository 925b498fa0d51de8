// Stand-in for LocaleChanger's LocaleChangerDelegate: holds the persistor, resolver, app-locale changer
// and the current locale that AppHelper's inlined locale code works on.
package com.franmontiel.localechanger;

import java.util.Locale;

public class LocaleChangerDelegate {
    public final LocalePersistor persistor;
    public final LocaleResolver resolver;
    public final AppLocaleChanger appLocaleChanger;
    public Locale currentLocale;

    public LocaleChangerDelegate(LocalePersistor persistor, LocaleResolver resolver, AppLocaleChanger appLocaleChanger) {
        this.persistor = persistor;
        this.resolver = resolver;
        this.appLocaleChanger = appLocaleChanger;
    }
}
