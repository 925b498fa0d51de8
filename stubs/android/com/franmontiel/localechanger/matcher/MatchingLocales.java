// Stand-in for LocaleChanger's MatchingLocales: a supported locale and the system locale it matched.
package com.franmontiel.localechanger.matcher;

import java.util.Locale;

public class MatchingLocales {
    public final Locale supportedLocale;
    public final Locale systemLocale;

    public MatchingLocales(Locale supportedLocale, Locale systemLocale) {
        this.supportedLocale = supportedLocale;
        this.systemLocale = systemLocale;
    }
}
