package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AdMob's AdSize (Google Mobile Ads SDK, served by no registry): a banner size in dp.
 * The anchored adaptive size is the computation HomeActivity carried inline.
 */
public final class AdSize {

    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The banner size for adWidth dp; HomeActivity.getCollapseAdSize describes the height rule.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int adWidth) {
        AdSize adSize;
        int height = -1;
        // Falls back to the given context when no application context is available.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources r = appContext.getResources();

        if (r != null)
        {
            DisplayMetrics outMetrics_2 = r.getDisplayMetrics();
            if (outMetrics_2 != null && r.getConfiguration() != null)
            {
                height = Math.round(outMetrics_2.heightPixels / outMetrics_2.density);
            }
            else
            {
                height = -1;
            }
        }

        // Without usable display metrics the size is AdSize.INVALID.
        if (height == -1)
        {
            adSize = AdSize.INVALID;
        }
        else
        {
            int maxHeight = Math.round(height * 0.15f);
            int adHeight = Math.min(90, maxHeight);

            int idealHeight = 0;
            // Bands: above 655 scales 728x90; 633 to 655 is fixed at 81; 527 to 632 scales 468x60;
            // 433 to 526 is fixed at 68; anything narrower scales 320x50.
            if (adWidth > 655)
            {
                idealHeight = Math.round(adWidth / 728f * 90f);
            }
            else if (adWidth > 632)
            {
                idealHeight = 81;
            }
            else if (adWidth > 526)
            {
                idealHeight = Math.round(adWidth / 468f * 60f);
            }
            else if (adWidth > 432)
            {
                idealHeight = 68;
            }
            else
            {
                idealHeight = Math.round(adWidth / 320f * 50f);
            }
            adHeight = Math.min(adHeight, idealHeight);
            adHeight = Math.max(adHeight, 50);

            adSize = new AdSize(adWidth, adHeight);
        }
        return adSize;
    }
}
