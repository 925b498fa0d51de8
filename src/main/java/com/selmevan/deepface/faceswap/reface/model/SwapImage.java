/*
 * Gson target for one swappable style image: URL, label, style id and a pro flag read from JSON
 * key "pro".
 */
package com.selmevan.deepface.faceswap.reface.model;

import com.google.gson.annotations.SerializedName;

public class SwapImage {
    @SerializedName("img_url")
    public String img_url;
    @SerializedName("label")
    public String label;
    @SerializedName("sty_id")
    public String sty_id;
    @SerializedName("pro")
    public boolean pro;
}
