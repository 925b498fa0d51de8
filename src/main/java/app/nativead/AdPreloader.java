/*
 * Preloads ads before they are shown: one interstitial held in a static field shared by every
 * instance, and one native ad held per instance for a later caller to take. Each load first tries
 * adUnitId. When that request fails, it issues a second request to fallbackAdUnitId. An adUnitId
 * of "11" (any case) goes straight to the fallback, and a fallback that is also "11" loads
 * nothing. The canLoad flag stops overlapping interstitial loads. adLoader records the latest
 * native loader, which the loaded listeners check before they store a result.
 */
package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public final class AdPreloader {

    /**
     * Static, so one loaded interstitial is shared across instances. The load callbacks write it
     * and null it on failure, and while it is non-null refreshInterstitial sends no request.
     */
    public static InterstitialAd interstitialAd;

    public final Activity activity;
    /**
     * Guards against overlapping interstitial loads. It is cleared before a request starts and set
     * back to true by whichever callback ends the chain, or at once when an ad is already held.
     */
    public boolean canLoad = true;
    /**
     * The most recently built native loader. The loaded listeners read this field when they fire,
     * so a later build changes the loader they check.
     */
    public AdLoader adLoader;
    /**
     * Preloaded native ad waiting to be taken. While it is non-null, preloadNativeAd starts no new
     * load.
     */
    public NativeAd nativeAd;

    public AdPreloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * When offline, returns without touching canLoad. adUnitId must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public final void refreshInterstitial(String adUnitId, String fallbackAdUnitId) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (!(activeNetwork != null && activeNetwork.isConnected())) {
            return;
        }

        if (!adUnitId.equalsIgnoreCase("11")) {
            // A load in flight has left canLoad false, so a repeated call returns here. The flag
            // is claimed before any request so the next call sees it.
            if (!canLoad) return;
            canLoad = false;
            if (interstitialAd == null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                // The method returns right after queuing this request. canLoad stays false until
                // one of the four terminal callbacks sets it back.
                InterstitialAd.load(activity, adUnitId, builder.build(), new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        // The primary failed, so this clears any stale ad and tries
                        // fallbackAdUnitId with a fresh request.
                        AdPreloader.interstitialAd = null;
                        AdRequest.Builder fallbackRequestBuilder = new AdRequest.Builder();
                        InterstitialAd.load(activity, fallbackAdUnitId, fallbackRequestBuilder.build(), new InterstitialAdLoadCallback() {
                            @Override
                            public final void onAdFailedToLoad(LoadAdError error2) {
                                AdPreloader.interstitialAd = null;
                                // Both requests failed. Reopening canLoad lets the next call start
                                // again from the primary unit.
                                canLoad = true;
                            }

                            @Override
                            public final void onAdLoaded(InterstitialAd ad) {
                                interstitialAd = ad;
                                canLoad = true;
                            }
                        });
                    }

                    @Override
                    public final void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        canLoad = true;
                    }
                });
                return;
            }
        } else {
            // Both units are "11", so any held interstitial is dropped and canLoad is left as it
            // was.
            if (fallbackAdUnitId.equalsIgnoreCase("11")) {
                interstitialAd = null;
                return;
            } else {
                if (!canLoad) return;
                canLoad = false;
                if (interstitialAd == null) {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // The primary is skipped, so the first request already goes to
                    // fallbackAdUnitId.
                    InterstitialAd.load(activity, fallbackAdUnitId, builder.build(), new InterstitialAdLoadCallback() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError error) {
                            AdPreloader.interstitialAd = null;
                            AdRequest.Builder fallbackRequestBuilder = new AdRequest.Builder();
                            // On failure the same fallbackAdUnitId is requested a second time.
                            InterstitialAd.load(activity, fallbackAdUnitId, fallbackRequestBuilder.build(), new InterstitialAdLoadCallback() {
                                @Override
                                public final void onAdFailedToLoad(LoadAdError error2) {
                                    AdPreloader.interstitialAd = null;
                                    canLoad = true;
                                }

                                @Override
                                public final void onAdLoaded(InterstitialAd ad) {
                                    interstitialAd = ad;
                                    canLoad = true;
                                }
                            });
                        }

                        @Override
                        public final void onAdLoaded(InterstitialAd ad) {
                            interstitialAd = ad;
                            canLoad = true;
                        }
                    });
                    return;
                }
            }
        }
        // Reached only when an interstitial is already held. No request was made, so the flag
        // claimed above is released at once.
        canLoad = true;
    }

    /**
     * Checks neither the network nor a flag. The only guard is a non-null nativeAd, so a call made
     * while a load is in flight builds another loader and replaces adLoader.
     */
    public final void preloadNativeAd(String adUnitId, String fallbackAdUnitId) {
        if (!adUnitId.equalsIgnoreCase("11")) {
            if (nativeAd != null) return;
            VideoOptions.Builder mediaOptionsBuilder = new VideoOptions.Builder();
            // Video in the loaded ad starts with sound on.
            mediaOptionsBuilder.setStartMuted(false);
            VideoOptions mediaOptions = mediaOptionsBuilder.build();
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
            optionsBuilder.setVideoOptions(mediaOptions);
            NativeAdOptions nativeAdOptions = optionsBuilder.build();

            AdLoader.Builder builder = new AdLoader.Builder(activity, adUnitId);
            builder.withAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {
                    // The primary failed, so a fallback loader is built with the same options. Its
                    // own failure is ignored, which leaves nativeAd null for the next call to
                    // retry.
                    AdLoader.Builder fallbackBuilder = new AdLoader.Builder(activity, fallbackAdUnitId);
                    fallbackBuilder.withAdListener(new AdListener() {
                        @Override
                        public final void onAdFailedToLoad(LoadAdError error2) {}
                    });
                    fallbackBuilder.withNativeAdOptions(nativeAdOptions);
                    fallbackBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public final void onNativeAdLoaded(NativeAd unified) {
                            // Stored only when adLoader.isLoading() is false. The field refers to the most
                            // recently built loader.
                            if (!adLoader.isLoading()) {
                                nativeAd = unified;
                            }
                        }
                    });
                    adLoader = fallbackBuilder.build();
                    AdLoader retryLoader = adLoader;
                    AdRequest.Builder loadBuilder = new AdRequest.Builder();
                    retryLoader.loadAd(loadBuilder.build());
                }
            });
            builder.withNativeAdOptions(nativeAdOptions);
            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd unified) {
                    // Same check as the fallback listener. adLoader is read when the callback
                    // fires, not when the listener was built.
                    if (!adLoader.isLoading()) {
                        nativeAd = unified;
                    }
                }
            });
            AdLoader mainLoader = builder.build();
            // Assigned before loadAd, so the loaded listener never reads a null adLoader.
            adLoader = mainLoader;
            AdRequest.Builder loadBuilder = new AdRequest.Builder();
            mainLoader.loadAd(loadBuilder.build());
        } else {
            // The primary is "11", so the ad loads straight from fallbackAdUnitId unless the
            // fallback is also "11" or an ad is already waiting.
            if (fallbackAdUnitId.equalsIgnoreCase("11") || nativeAd != null) return;

            AdLoader.Builder fallbackBuilder = new AdLoader.Builder(activity, fallbackAdUnitId);
            // A failure here is dropped. nativeAd stays null and a later call tries again.
            fallbackBuilder.withAdListener(new AdListener() {
                @Override
                public final void onAdFailedToLoad(LoadAdError error) {}
            });

            VideoOptions.Builder mediaOptionsBuilder = new VideoOptions.Builder();
            mediaOptionsBuilder.setStartMuted(false);
            VideoOptions mediaOptions = mediaOptionsBuilder.build();

            fallbackBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(mediaOptions).build());

            fallbackBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public final void onNativeAdLoaded(NativeAd unified) {
                    if (!adLoader.isLoading()) {
                        nativeAd = unified;
                    }
                }
            });

            AdLoader fallbackLoader = fallbackBuilder.build();
            // Set before loadAd for the same reason as on the primary path: the loaded listener
            // reads adLoader.
            adLoader = fallbackLoader;
            AdRequest.Builder loadBuilder = new AdRequest.Builder();
            fallbackLoader.loadAd(loadBuilder.build());
        }
    }
}
