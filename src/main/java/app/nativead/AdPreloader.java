package app.nativead;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.RemoteException;

import g6.p3_2;

import q7.oq;
import q7.u60;

import z5.t_2;

/**
 * Keeps one native ad ready for NativeAdPresenter. Also keeps an interstitial in a static field
 * that every instance shares.
 */
public final class AdPreloader {

    /**
     * Static, so a loaded interstitial outlives this preloader and is visible to all instances.
     * Null means none is ready.
     */
    public static k6.a_2 interstitialAd;

    public final Activity activity;
    /**
     * Prevents overlapping interstitial requests. Cleared when a request starts, and set again
     * only when that request's last callback runs.
     */
    public boolean canLoad = true;
    public z5.e adLoader;
    public o6.c_2 nativeAd;

    public AdPreloader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing offline. If adUnitId is "11", the fallback unit is used directly. If both are
     * "11", the static interstitial is cleared. A primary failure triggers one fallback request.
     */
    public final void refreshInterstitial(String adUnitId, String fallbackAdUnitId) {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (!(activeNetwork != null && activeNetwork.isConnected())) {
            return;
        }

        if (!adUnitId.equalsIgnoreCase("11")) {
            // A request is already in flight.
            if (!canLoad) return;
            canLoad = false;
            if (interstitialAd == null) {
                z5.f_2.a_2 builder = new z5.f_2.a_2();
                k6.a_2.b(activity, adUnitId, new z5.f_2(builder), new k6.b_2() {
                    @Override
                    public final void a(z5.l_2 error) {
                        AdPreloader.interstitialAd = null;
                        z5.f_2.a_2 builder2 = new z5.f_2.a_2();
                        k6.a_2.b(activity, fallbackAdUnitId, new z5.f_2(builder2), new k6.b_2() {
                            @Override
                            public final void a(z5.l_2 error2) {
                                AdPreloader.interstitialAd = null;
                                canLoad = true;
                            }

                            @Override
                            public final void b(Object ad) {
                                interstitialAd = (k6.a_2) ad;
                                canLoad = true;
                            }
                        });
                    }

                    @Override
                    public final void b(Object ad) {
                        interstitialAd = (k6.a_2) ad;
                        canLoad = true;
                    }
                });
                // canLoad stays false until one of the callbacks above sets it back.
                return;
            }
        } else {
            if (fallbackAdUnitId.equalsIgnoreCase("11")) {
                interstitialAd = null;
                return;
            } else {
                if (!canLoad) return;
                canLoad = false;
                if (interstitialAd == null) {
                    z5.f_2.a_2 builder = new z5.f_2.a_2();
                    k6.a_2.b(activity, fallbackAdUnitId, new z5.f_2(builder), new k6.b_2() {
                        @Override
                        public final void a(z5.l_2 error) {
                            AdPreloader.interstitialAd = null;
                            z5.f_2.a_2 builder2 = new z5.f_2.a_2();
                            k6.a_2.b(activity, fallbackAdUnitId, new z5.f_2(builder2), new k6.b_2() {
                                @Override
                                public final void a(z5.l_2 error2) {
                                    AdPreloader.interstitialAd = null;
                                    canLoad = true;
                                }

                                @Override
                                public final void b(Object ad) {
                                    interstitialAd = (k6.a_2) ad;
                                    canLoad = true;
                                }
                            });
                        }

                        @Override
                        public final void b(Object ad) {
                            interstitialAd = (k6.a_2) ad;
                            canLoad = true;
                        }
                    });
                    return;
                }
            }
        }
        // Reached only when an interstitial is already held; this undoes the false set above.
        canLoad = true;
    }

    /**
     * Returns early while nativeAd is non-null, so at most one unused ad is kept. Unlike
     * refreshInterstitial, there is no connectivity check.
     */
    public final void preloadNativeAd(String adUnitId, String fallbackAdUnitId) {
        if (!adUnitId.equalsIgnoreCase("11")) {
            if (nativeAd != null) return;
            t_2.a_2 mediaOptionsBuilder = new t_2.a_2();
            mediaOptionsBuilder.a = false;
            t_2 mediaOptions = new t_2(mediaOptionsBuilder);
            o6.d_2.a_2 requestBuilder = new o6.d_2.a_2();
            requestBuilder.d = mediaOptions;
            o6.d_2 adRequest = new o6.d_2(requestBuilder);

            z5.e.a_2 builder = new z5.e.a_2(activity, adUnitId);
            // A primary failure starts one fallback request. A fallback failure is ignored and
            // nativeAd stays null.
            builder.c(new z5.d_2() {
                @Override
                public final void b(z5.l_2 error) {
                    z5.e.a_2 builder2 = new z5.e.a_2(activity, fallbackAdUnitId);
                    builder2.c(new z5.d_2() {
                        @Override
                        public final void b(z5.l_2 error2) {}
                    });
                    builder2.d(adRequest);
                    builder2.b(new o6.c_2.c_3() {
                        @Override
                        public final void a(o6.c_2 unified) {
                            // Stored only when adLoader.a() is false. The field refers to the most
                            // recently built loader.
                            if (!adLoader.a()) {
                                nativeAd = unified;
                            }
                        }
                    });
                    adLoader = builder2.a();
                    z5.e retryLoader = adLoader;
                    z5.f_2.a_2 loadBuilder = new z5.f_2.a_2();
                    retryLoader.b(new z5.f_2(loadBuilder));
                }
            });
            builder.d(adRequest);
            builder.b(new o6.c_2.c_3() {
                @Override
                public final void a(o6.c_2 unified) {
                    if (!adLoader.a()) {
                        nativeAd = unified;
                    }
                }
            });
            z5.e fbLoader = builder.a();
            adLoader = fbLoader;
            z5.f_2.a_2 loadBuilder = new z5.f_2.a_2();
            fbLoader.b(new z5.f_2(loadBuilder));
        } else {
            // With a primary of "11" only the fallback unit is tried. If both are "11", nothing
            // loads.
            if (fallbackAdUnitId.equalsIgnoreCase("11") || nativeAd != null) return;

            z5.e.a_2 fallbackBuilder = new z5.e.a_2(activity, fallbackAdUnitId);
            fallbackBuilder.c(new z5.d_2() {
                @Override
                public final void b(z5.l_2 error) {}
            });

            t_2.a_2 mediaOptionsBuilder = new t_2.a_2();
            mediaOptionsBuilder.a = false;
            t_2 mediaOptions = new t_2(mediaOptionsBuilder);

            try {
                // Options go through fallbackBuilder.b here rather than d(). A RemoteException is
                // logged and the load still proceeds.
                fallbackBuilder.b.r4(new oq(4, false, -1, false, 1, new p3_2(mediaOptions), false, 0, 0, false, 1 - 1));
            } catch (RemoteException e) {
                u60.h("Failed to specify native ad options", e);
            }

            fallbackBuilder.b(new o6.c_2.c_3() {
                @Override
                public final void a(o6.c_2 unified) {
                    if (!adLoader.a()) {
                        nativeAd = unified;
                    }
                }
            });

            z5.e fallbackLoader = fallbackBuilder.a();
            adLoader = fallbackLoader;
            z5.f_2.a_2 loadBuilder = new z5.f_2.a_2();
            fallbackLoader.b(new z5.f_2(loadBuilder));
        }
    }
}
