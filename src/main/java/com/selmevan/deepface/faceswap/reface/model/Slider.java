/*
 * Gson target for one slider category with a banner image, with plain getters and setters. Each
 * SerializedName ties a field to its JSON key, so a field can be renamed without breaking parsing
 * as long as the annotation stays.
 */
package com.selmevan.deepface.faceswap.reface.model;

import com.google.gson.annotations.SerializedName;

public class Slider {
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("label")
    public String label;
    /**
     * Kept as a String, so a numeric count in JSON still reads as text and callers must parse it
     * themselves.
     */
    @SerializedName("count")
    public String count;
    @SerializedName("banner_image")
    public String banner_image;

    public String getBanner_image() {
        return banner_image;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public void setBanner_image(String banner_image) {
        this.banner_image = banner_image;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
