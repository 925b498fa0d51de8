package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Stand-in for AdMob's RewardedAdLoadCallback (Google Mobile Ads SDK, served by no registry).
 */
public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
