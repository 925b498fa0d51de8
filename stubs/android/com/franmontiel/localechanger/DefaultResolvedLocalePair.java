// Stand-in for LocaleChanger's DefaultResolvedLocalePair: the locale to persist and the one to apply.
package com.franmontiel.localechanger;

import java.util.Locale;

public class DefaultResolvedLocalePair {
    public final Locale supportedLocale;
    public final Locale resolvedLocale;

    public DefaultResolvedLocalePair(Locale supportedLocale, Locale resolvedLocale) {
        this.supportedLocale = supportedLocale;
        this.resolvedLocale = resolvedLocale;
    }
}
