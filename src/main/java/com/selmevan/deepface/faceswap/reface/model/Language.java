/*
 * Holds one language choice: code, sub-code, display name, an int drawable resource and a mutable
 * selection flag.
 */
package com.selmevan.deepface.faceswap.reface.model;

public class Language {
    private final String languageName;
    private final String languageCode;
    private final String languageSubCode;
    public final int drawRes;
    private boolean isSelected = false;

    /**
     * Takes code, sub-code, then name, which differs from the field order. Swapping the three
     * strings still compiles, so argument order must be checked at each call.
     */
    public Language(String languageCode, String languageSubCode, String languageName, int drawRes) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.languageSubCode = languageSubCode;
        this.drawRes = drawRes;
    }

    public int getDrawRes() {
        return drawRes;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageSubCode() {
        return languageSubCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
