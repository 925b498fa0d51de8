package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's LoadAdError (Google Mobile Ads SDK, served by no registry); callers only
 * name the type.
 */
public final class LoadAdError extends AdError {
}
