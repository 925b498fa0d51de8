package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdListener (Google Mobile Ads SDK, served by no registry). The stand-in
 * native loads never fail, so onAdFailedToLoad is never called.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
