/*
 * Immutable language entry with a code, display name and int drawable resource, all set once in
 * the constructor.
 */
package com.selmevan.deepface.faceswap.reface.model;

public class LanguageModel_new {
    public final int drawRes;
    public final String lan_code;
    public final String lan_name;

    public LanguageModel_new(String code, String name, int drawRes) {
        this.lan_code = code;
        this.lan_name = name;
        this.drawRes = drawRes;
    }
}
