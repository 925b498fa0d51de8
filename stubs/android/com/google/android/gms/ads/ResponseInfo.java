package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ResponseInfo (Google Mobile Ads SDK, served by no registry); the ads/AdLoader copy
 * uses it as a type only.
 */
public class ResponseInfo {
}
