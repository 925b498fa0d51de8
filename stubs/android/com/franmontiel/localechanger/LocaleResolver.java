// Stand-in for LocaleChanger's LocaleResolver: the supported locales, the system locales, the matching
// algorithm and the preference (always PreferSupportedLocale here).
package com.franmontiel.localechanger;

import com.franmontiel.localechanger.matcher.MatchingAlgorithm;

import java.util.List;
import java.util.Locale;

public class LocaleResolver {
    public final List supportedLocales;
    public final List systemLocales;
    public final MatchingAlgorithm matchingAlgorithm;
    public final LocalePreference preference = LocalePreference.PreferSupportedLocale;

    public LocaleResolver(List supportedLocales, List systemLocales, MatchingAlgorithm matchingAlgorithm) {
        this.supportedLocales = supportedLocales;
        this.systemLocales = systemLocales;
        this.matchingAlgorithm = matchingAlgorithm;
    }

    /** Returns the locale if it is one of the supported locales, else throws UnsupportedLocaleException. */
    public Locale resolve(Locale locale) throws UnsupportedLocaleException {
        if (!supportedLocales.contains(locale)) {
            throw new UnsupportedLocaleException("The Locale you are trying to load is not in the supported list provided on library initialization");
        }
        return locale;
    }
}
