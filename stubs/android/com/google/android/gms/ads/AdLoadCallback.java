package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdLoadCallback (Google Mobile Ads SDK, served by no registry): the base of
 * the full-screen ads' load callbacks. The stand-in loads call onAdLoaded on the main thread.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
