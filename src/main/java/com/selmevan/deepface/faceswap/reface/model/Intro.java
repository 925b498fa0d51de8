/*
 * Gson target for intro content: one main slider string and a sub slider list that starts empty.
 */
package com.selmevan.deepface.faceswap.reface.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Intro {
    @SerializedName("main_slider")
    public String main_slider;
    @SerializedName("sub_slider")
    public ArrayList<String> sub_slider = new ArrayList<>();
}
