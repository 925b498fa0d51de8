/*
 * Tracks one random swap item by position, image URL, Base64 face and generated flag.
 */
package com.selmevan.deepface.faceswap.reface.model;

import android.app.Activity;

import databinding.ItemFacemeStyleBinding;

public class RandomSwap {

    /**
     * transient keeps the binding and activity out of Java serialization and Gson output.
     */
    public transient ItemFacemeStyleBinding binding;
    public transient Activity activity;
    public int position;
    public String img_url;
    public String faceBase64;
    public boolean isGenerated;
}
