// Stand-in for LocaleChanger's LanguageMatchingAlgorithm: a locale matches a candidate with the same language.
package com.franmontiel.localechanger.matcher;

import java.util.List;
import java.util.Locale;

public class LanguageMatchingAlgorithm implements MatchingAlgorithm {
    /** Returns the first candidate whose language equals the locale's, or null. */
    public static Locale findMatchingLocale(Locale locale, List candidates) {
        for (Object candidate : candidates) {
            if (((Locale) candidate).getLanguage().equals(locale.getLanguage())) {
                return (Locale) candidate;
            }
        }
        return null;
    }
}
