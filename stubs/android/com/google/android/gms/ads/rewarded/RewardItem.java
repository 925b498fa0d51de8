package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for AdMob's RewardItem (Google Mobile Ads SDK, served by no registry); callers only
 * receive it.
 */
public interface RewardItem {
}
