package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's AdView (Google Mobile Ads SDK, served by no registry): a blank banner.
 */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
