/*
 * Shows one native ad inside a layout that contains R.id.ad_view. loadAd checks the network and
 * wires the NativeAdView's asset views. It then either uses an ad already held by an AdPreloader
 * or requests one from adUnitId, falling back to fallbackAdUnitId on failure. populateAdView fills
 * the assets and colours them from AppHelper hex strings or resource colours. It then attaches the
 * ad and reports onAdReady. The two steps share adView, so populateAdView depends on loadAd having
 * set it.
 */
package app.nativead;

import app.shared.AppHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.selmevan.deepface.faceswap.reface.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;

public final class NativeAdPresenter {

    /**
     * Used for the connectivity check and as the loader context. The Activity passed to loadAd
     * supplies the UI thread and resources instead.
     */
    public final Context context;
    /**
     * Set by loadAd and read by populateAdView. Each loadAd call that gets past the skip check
     * rebinds it to the given layout.
     */
    public NativeAdView adView;
    public AdLoader adLoader;

    public NativeAdPresenter(Context context) {
        this.context = context;
    }

    /**
     * Receives the result of loadAd: onAdSkipped when nothing will be shown, and onAdReady after
     * populateAdView has attached an ad.
     */
    public interface NativeAdCallback {
        void onAdSkipped();
        void onAdReady();
    }

    /**
     * Each call reports one outcome. onAdSkipped fires when offline, when adUnitId is "11", or when
     * both units fail. onAdReady fires once an ad is bound. preloader may be null, but adUnitId
     * must not be.
     */
    public final void loadAd(AdPreloader preloader, FrameLayout frameLayout,
                      String adUnitId, String fallbackAdUnitId,
                      Activity activity, NativeAdCallback callback) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Skips before touching any views, so the layout is left unchanged. fallbackAdUnitId is
        // not consulted here, so a primary of "11" skips even when a fallback is given.
        if (!(activeNetwork != null && activeNetwork.isConnected()) || adUnitId.equalsIgnoreCase("11")) {
            callback.onAdSkipped();
            return;
        }

        // Each asset view is registered with the NativeAdView, and populateAdView reads them back
        // through these getters. An ID missing from the layout leads to a NullPointerException
        // there.
        adView = frameLayout.findViewById(R.id.ad_view);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        VideoOptions.Builder mediaOptionsBuilder = new VideoOptions.Builder();
        // Video starts with sound on, the same option AdPreloader uses.
        mediaOptionsBuilder.setStartMuted(false);
        VideoOptions mediaOptions = mediaOptionsBuilder.build();
        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        optionsBuilder.setVideoOptions(mediaOptions);
        NativeAdOptions nativeAdOptions = optionsBuilder.build();

        // A ready preloaded ad wins, once, and no network request is made. The request built
        // above then goes unused.
        if (preloader != null && preloader.nativeAd != null) {
            populateAdView(activity, preloader.nativeAd, callback);
            // Cleared after binding, so the same ad is not bound twice and the preloader's next
            // preloadNativeAd call loads a new one.
            preloader.nativeAd = null;
            return;
        }

        // No preloaded ad is ready, so one is requested from adUnitId. The listeners below capture
        // activity and callback for later use.
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.withAdListener(new AdListener() {
            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // The primary failed, so fallbackAdUnitId is tried once with the same options.
                AdLoader.Builder fallbackBuilder = new AdLoader.Builder(context, fallbackAdUnitId);
                fallbackBuilder.withAdListener(new AdListener() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError adError) {
                        // Both units failed. onAdSkipped is posted to the UI thread through the
                        // given activity.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                callback.onAdSkipped();
                            }
                        });
                    }
                });
                fallbackBuilder.withNativeAdOptions(nativeAdOptions);
                fallbackBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public final void onNativeAdLoaded(NativeAd unified) {
                        // The ad is bound only when adLoader.isLoading() is false. By now the field holds
                        // the fallback loader assigned below.
                        if (!adLoader.isLoading()) {
                            populateAdView(activity, unified, callback);
                        }
                    }
                });
                adLoader = fallbackBuilder.build();
                AdLoader loader = adLoader;
                AdRequest.Builder loadRequestBuilder = new AdRequest.Builder();
                loader.loadAd(loadRequestBuilder.build());
            }
        });
        builder.withNativeAdOptions(nativeAdOptions);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public final void onNativeAdLoaded(NativeAd unified) {
                // If adLoader still reports loading, the ad is not bound and neither callback
                // method is called for it.
                if (!adLoader.isLoading()) {
                    populateAdView(activity, unified, callback);
                }
            }
        });

        AdLoader mainLoader = builder.build();
        // Must be set before loadAd() starts the load, because the success callback dereferences
        // adLoader.
        adLoader = mainLoader;
        AdRequest.Builder loadBuilder = new AdRequest.Builder();
        mainLoader.loadAd(loadBuilder.build());
    }

    /**
     * The radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left. So
     * {20,20,0,0,20,20,0,0} rounds only the top-left and bottom-right corners by 20 px.
     */
    public final Drawable createTagBackground() {
        ShapeDrawable mutableBackground = new ShapeDrawable(new RoundRectShape(
                new float[]{20, 20, 0, 0, 20, 20, 0, 0}, null, null));
        // A hex of "FF0000" becomes "#FF0000". A value that does not parse makes parseColor throw
        // IllegalArgumentException, which populateAdView catches.
        mutableBackground.getPaint().setColor(Color.parseColor("#" + AppHelper.tagBackgroundHex));
        mutableBackground.getPaint().setStyle(Paint.Style.FILL);
        mutableBackground.getPaint().setAntiAlias(true);
        mutableBackground.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return mutableBackground;
    }

    /**
     * {30,30,0,0,30,30,30,30} rounds every corner by 30 px except the top-right, which stays
     * square.
     */
    public final Drawable createButtonBackground() {
        ShapeDrawable mutableBackground = new ShapeDrawable(new RoundRectShape(
                new float[]{30, 30, 0, 0, 30, 30, 30, 30}, null, null));
        mutableBackground.getPaint().setColor(Color.parseColor("#" + AppHelper.roundedBackgroundHex));
        mutableBackground.getPaint().setStyle(Paint.Style.FILL);
        mutableBackground.getPaint().setAntiAlias(true);
        mutableBackground.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        return mutableBackground;
    }

    /**
     * Needs adView set by loadAd first. Fills text and colours, shows or hides the optional
     * assets, then attaches the ad and reports onAdReady.
     */
    public final void populateAdView(Activity activity, NativeAd nativeAd, NativeAdCallback callback) {
        // requireNonNull throws NullPointerException here if getMediaContent() gave null.
        MediaContent mediaContent = nativeAd.getMediaContent();
        Objects.requireNonNull(mediaContent);

        // The callback body is empty, so the end of a video triggers no action here.
        mediaContent.getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public final void onVideoEnd() {
            }
        });

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Every AppHelper hex string gets a '#' prefix before parsing. An unparseable value throws
        // IllegalArgumentException, and then the R.color values are used.
        try {
            // If a parse fails partway, the catch block overwrites all seven colour settings with
            // resource colours, so the result is all-hex or all-resource. A null AppHelper field
            // gives "#null", which fails to parse.
            adView.findViewById(R.id.ad_attribution).setBackground(createTagBackground());
            ((TextView) adView.findViewById(R.id.ad_attribution)).setTextColor(Color.parseColor("#" + AppHelper.lightSurfaceHex));
            ((TextView) adView.getHeadlineView()).setTextColor(Color.parseColor("#" + AppHelper.titleTextHex));
            ((TextView) adView.getAdvertiserView()).setTextColor(Color.parseColor("#" + AppHelper.bodyTextHex));
            ((TextView) adView.getBodyView()).setTextColor(Color.parseColor("#" + AppHelper.bodyTextHex));
            adView.getCallToActionView().setBackgroundColor(Color.parseColor("#" + AppHelper.buttonBackgroundHex));
            ((AppCompatButton) adView.findViewById(R.id.ad_call_to_action)).setTextColor(Color.parseColor("#" + AppHelper.buttonTextHex));
        } catch (Exception e) {
            // Rebuilds the same shape as createTagBackground, with the resource colour in place of
            // the hex one.
            View adAttributionView = adView.findViewById(R.id.ad_attribution);
            ShapeDrawable mutableBackground = new ShapeDrawable(new RoundRectShape(
                    new float[]{20, 20, 0, 0, 20, 20, 0, 0}, null, null));
            mutableBackground.getPaint().setColor(activity.getResources().getColor(R.color.native_ad_tag_bg));
            mutableBackground.getPaint().setStyle(Paint.Style.FILL);
            mutableBackground.getPaint().setAntiAlias(true);
            mutableBackground.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            adAttributionView.setBackground(mutableBackground);
            ((TextView) adView.findViewById(R.id.ad_attribution)).setTextColor(activity.getResources().getColor(R.color.native_ad_tag_text));
            ((TextView) adView.getHeadlineView()).setTextColor(activity.getResources().getColor(R.color.native_text_color_title));
            ((TextView) adView.getAdvertiserView()).setTextColor(activity.getResources().getColor(R.color.native_text_color_body));
            ((TextView) adView.getBodyView()).setTextColor(activity.getResources().getColor(R.color.native_text_color_body));
            adView.getCallToActionView().setBackgroundColor(activity.getResources().getColor(R.color.native_button_color));
            ((AppCompatButton) adView.findViewById(R.id.ad_call_to_action)).setTextColor(activity.getResources().getColor(R.color.native_button_text_color));
        }

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when
            // an asset is missing.
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // The ad is attached only after all assets are filled. onAdReady is reported only after
        // that.
        adView.setNativeAd(nativeAd);
        callback.onAdReady();
    }
}
