package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's MediaContent (Google Mobile Ads SDK, served by no registry).
 */
public interface MediaContent {
    VideoController getVideoController();
}
