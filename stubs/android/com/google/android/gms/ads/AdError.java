package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's AdError (Google Mobile Ads SDK, served by no registry). The stand-in ads
 * never fail, so no error is ever made; callers only name the type.
 */
public class AdError {
}
