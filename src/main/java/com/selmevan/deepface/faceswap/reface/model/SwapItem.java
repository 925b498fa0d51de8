/*
 * Gson target for one category of swap images. image_list holds SwapImage entries and starts
 * empty.
 */
package com.selmevan.deepface.faceswap.reface.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SwapItem {
    @SerializedName("category_id")
    public String category_id;
    @SerializedName("category_name")
    public String category_name;
    @SerializedName("label")
    public String label;
    @SerializedName("count")
    public String count;
    @SerializedName("image_list")
    public ArrayList<SwapImage> image_list = new ArrayList<>();

}
