// Stand-in for LocaleChanger's LocalePreference: which of a matching pair of locales is applied.
package com.franmontiel.localechanger;

public enum LocalePreference {
    PreferSupportedLocale,
    PreferSystemLocale
}
