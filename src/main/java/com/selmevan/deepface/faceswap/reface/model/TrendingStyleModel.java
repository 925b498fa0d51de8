/*
 * Holds a trending style's image and name plus a mutable selection flag.
 */
package com.selmevan.deepface.faceswap.reface.model;

public class TrendingStyleModel {
    public String name;
    public String image;
    public boolean select;

    /**
     * With this constructor select keeps its default of false.
     */
    public TrendingStyleModel(String image, String name) {
        this.image = image;
        this.name = name;
    }

    /**
     * Sets all three fields at once, for lists built with one entry already selected.
     */
    public TrendingStyleModel(String image, String name, boolean select) {
        this.image = image;
        this.name = name;
        this.select = select;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
