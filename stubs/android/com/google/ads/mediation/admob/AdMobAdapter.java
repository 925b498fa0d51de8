package com.google.ads.mediation.admob;

/**
 * Stand-in for AdMob's AdMobAdapter (Google Mobile Ads SDK, served by no registry): only its class
 * is named, as the key of AdRequest.Builder.addNetworkExtrasBundle.
 */
public final class AdMobAdapter {
}
