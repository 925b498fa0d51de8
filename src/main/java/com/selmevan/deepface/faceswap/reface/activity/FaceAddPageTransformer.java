/*
 * Scales each page's height from 1.0 when centred down to 0.85 one page away; a position of 0.5
 * gives 0.925.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FaceAddPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        float result = 0.85f + (1 - Math.abs(position)) * 0.15f;
        page.setScaleY(result);
    }
}
