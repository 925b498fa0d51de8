/*
 * Sets up process-wide state at start: it decodes a bundled asset to choose the API and config
 * URLs, copies Firebase Remote Config values into SharedPreferences and starts locale handling.
 * When the network is up at start, it also registers for activity and process lifecycle events so
 * it can show an app-open ad each time the app returns to the foreground. onActivityStarted tracks
 * the foreground activity, onMoveToForeground decides whether to show an ad, and AppOpenAdManager
 * loads, caches for a limited time, shows and reloads a single ad. Static fields expose the URLs,
 * the files directory and the instance to other classes.
 */
package com.selmevan.deepface.faceswap.reface.application;

import app.shared.AppHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import init.AppInitializer;

import app.util.AppUtils;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;
import com.selmevan.deepface.faceswap.reface.activity.HomeActivity;
import com.selmevan.deepface.faceswap.reface.activity.SettingActivity;
import com.selmevan.deepface.faceswap.reface.activity.SplashActivityNew;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Default values; applyConfig overwrites these three together, and only when the asset parses
     * with every expected key present.
     */
    public static String appVersion = "https://config.host.example/";
    public static String appUrl = "app_url";
    /**
     * APIClient reads this each time it builds a client, so its value at that moment decides where
     * requests go.
     */
    public static String apiBaseUrl = "https://upload.host.example/Ai/";
    /**
     * Fixed fallback path, replaced in onCreate by the platform's app-specific external files
     * directory.
     */
    public static File externalFilesDir = new File("/storage/emulated/0/Android/data/com.selmevan.deepface.faceswap.reface/files");
    public static CategoryListActivity currentCategoryActivity;
    public static HomeActivity currentHomeActivity;
    public static MyApplication instance;
    public SharedPreferences.Editor prefsEditor;
    public AppOpenAd.AppOpenAdLoadCallback fullScreenLoadCallback;
    public static AppOpenAdManager appOpenAdManager;
    /**
     * Last activity recorded by onActivityStarted; the ad is shown on this activity.
     */
    public Activity currentActivity;
    public FirebaseRemoteConfig remoteConfig;
    /**
     * Handed to AppHelper.initLocale in onCreate, where any exception is printed and ignored.
     */
    public final List<Locale> supportedLocales = Arrays.asList(
            new Locale("en", "US"),
            new Locale("hi", "IN"),
            new Locale("hi", "HI"),
            new Locale("es", "ES"),
            new Locale("pt", "BR"),
            // Indonesian
            new Locale("in", "ID"),
            // French
            new Locale("fr", "FR"),
            // Arabic
            new Locale("ar", "EG"),
            // German
            new Locale("de", "DE"),
            // Bengali
            new Locale("bn", "BD"),
            // Filipino
            new Locale("fil", "PH"),
            // Turkish
            new Locale("tr", "TR"),
            // Russian
            new Locale("ru", "RU"),
            // Italian
            new Locale("it", "IT"),
            // Thai
            new Locale("th", "TH"),
            // Polish
            new Locale("pl", "PL"),
            // Dutch is spoken in Belgium
            new Locale("nl", "BE"),
            // Romanian
            new Locale("ro", "RO"),
            new Locale("ja", "JP"),
            new Locale("ko", "KR"),
            new Locale("vi", "VN"));


    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can load on platforms without built-in multidex.
        MultiDex.install(this);
    }

    /**
     * Callback method invoked when there is any change in the app's configuration.
     * This method reapplies the saved locale.
     *
     * @param newConfig The new configuration object.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        AppHelper.checkInitialized();
        // Apply the saved locale again
        AppHelper.localeChanger.appLocaleChanger.change(AppHelper.localeChanger.currentLocale);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The asset read later in this method goes through instance, so it must be assigned first.
        instance = this;
        externalFilesDir = getExternalFilesDir((String) null);

        // Firebase and ads are set up only behind this check: without a connection at start,
        // neither callback is registered, so onActivityStarted and onMoveToForeground never run
        // and appOpenAdManager stays unassigned in this process.
        if (AppUtils.isNetworkConnected(instance)) {
            FirebaseApp.initializeApp(this);
            // Get the remote config instance
            remoteConfig = FirebaseRemoteConfig.getInstance();

            // Fetch and activate the configuration settings
            remoteConfig.fetchAndActivate()
                    .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                boolean updated = task.getResult();
                                Log.d("RemoteValue", "Config params updated: " + updated);


                                // updated is false when activation changed nothing, and then
                                // nothing is written, so the preferences keep whatever an earlier
                                // run stored.
                                if (updated) {
                                    // Use shared preferences to store remote config values
                                    prefsEditor = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE).edit();
                                    prefsEditor.putString("ads_load", remoteConfig.getString("ads_load"));
                                    prefsEditor.putString("ads_dialog", remoteConfig.getString("ads_dialog"));
                                    prefsEditor.putString("ads_load_all", remoteConfig.getString("ads_load_all"));
                                    prefsEditor.putString("fullscreen_preload_high", remoteConfig.getString("fullscreen_preload_high"));
                                    prefsEditor.putString("fullscreen_preload_medium", remoteConfig.getString("fullscreen_preload_medium"));
                                    prefsEditor.putString("fullscreen_preload_normal", remoteConfig.getString("fullscreen_preload_normal"));
                                    prefsEditor.putString("appopen", remoteConfig.getString("appopen"));
                                    prefsEditor.putString("appopenSplash", remoteConfig.getString("appopenSplash"));
                                    prefsEditor.putString("premiumScreen", remoteConfig.getString("premiumScreen"));
                                    prefsEditor.putString("full_Splash_Activity_high", remoteConfig.getString("full_Splash_Activity_high"));
                                    prefsEditor.putString("full_Splash_Activity_normal", remoteConfig.getString("full_Splash_Activity_normal"));
                                    prefsEditor.putString("fullscreen_purchase", remoteConfig.getString("fullscreen_purchase"));
                                    prefsEditor.putString("native_language_high", remoteConfig.getString("native_language_high"));
                                    prefsEditor.putString("native_language", remoteConfig.getString("native_language"));
                                    prefsEditor.putString("native_intro_high", remoteConfig.getString("native_intro_high"));
                                    prefsEditor.putString("native_intro", remoteConfig.getString("native_intro"));
                                    prefsEditor.putString("crop_avoid_continue_ads_online", remoteConfig.getString("crop_avoid_continue_ads_online"));
                                    prefsEditor.putString("purchase_avoid_continue_ads_online", remoteConfig.getString("purchase_avoid_continue_ads_online"));
                                    prefsEditor.putString("native_bg_color", remoteConfig.getString("native_bg_color"));
                                    prefsEditor.putString("native_text_color_title", remoteConfig.getString("native_text_color_title"));
                                    prefsEditor.putString("native_text_color_body", remoteConfig.getString("native_text_color_body"));
                                    prefsEditor.putString("native_text_color_app_name", remoteConfig.getString("native_text_color_app_name"));
                                    prefsEditor.putString("native_button_color", remoteConfig.getString("native_button_color"));
                                    prefsEditor.putString("native_button_text_color", remoteConfig.getString("native_button_text_color"));
                                    prefsEditor.putString("native_ad_tag_bg", remoteConfig.getString("native_ad_tag_bg"));
                                    prefsEditor.putString("native_ad_tag_text", remoteConfig.getString("native_ad_tag_text"));
                                    prefsEditor.putString("Rewordwatermark", remoteConfig.getString("Rewordwatermark"));
                                    // Commit the changes
                                    prefsEditor.commit();
                                }
                            }
                        }
                    });
            // These two registrations deliver onActivityStarted and the process-wide ON_START that
            // triggers onMoveToForeground.
            registerActivityLifecycleCallbacks(this);
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            appOpenAdManager = new AppOpenAdManager();
        }
        try {
            AppHelper.initLocale(getApplicationContext(), this.supportedLocales);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Read the app_url.data asset and apply the configuration
        try {
            Context context = MyApplication.instance;
            // Keeps its initial value if opening or decoding the asset throws, and applyConfig
            // then fails to parse it.
            String str = "";
            try {
                str = AppUtils.decryptStream(context.getAssets().open("app_url.data"), context);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // applyConfig turns any JSON error into a RuntimeException, which the empty catch
            // below swallows, so a missing asset or bad content leaves the three static defaults
            // in place.
            applyConfig(str);
        } catch (Exception e3) {
        }

        try {
            // Constructed only for its side effects; the instance is not kept.
            new AppInitializer(this);
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }


    /**
     * Expects a JSON object whose "v4" object has the keys version, baseUrl, apikey, upload_image,
     * arg1 and arg2, and getString throws when any of them is missing. Every read comes before the
     * assignments, so the statics change together or not at all: version goes to appVersion,
     * baseUrl to appUrl and upload_image to apiBaseUrl.
     */
    public void applyConfig(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str).getJSONObject("v4");
            String version = jSONObject.getString("version");
            String baseUrl = jSONObject.getString("baseUrl");
            String apikey = jSONObject.getString("apikey");

            String uploadImageUrl = jSONObject.getString("upload_image");
            String unused = jSONObject.getString("arg1");
            String unused2 = jSONObject.getString("arg2");
            MyApplication.appVersion = version;
            MyApplication.appUrl = baseUrl;
            apiBaseUrl = uploadImageUrl;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bound to the process lifecycle, so ON_START fires when the app comes back from the
     * background, not on each activity start. No ad is offered on the splash or settings screens,
     * or while AppHelper.localeApplied is true, and the no-op callback means nothing waits on the
     * result.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        Activity activity = currentActivity;
        if (!(activity instanceof SplashActivityNew) && !(activity instanceof SettingActivity) && !AppHelper.localeApplied) {
            appOpenAdManager.showAd(activity, new NoOpAdDismissCallback());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen, newly started activities do not replace the stored one, so
        // currentActivity keeps pointing at the app's own screen.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Lets the caller continue once the ad path ends: showAd calls it at once when no fresh ad
     * exists, or later when the ad is dismissed or fails to show.
     */
    public interface AdDismissCallback {
        void onAdDismissed();
    }

    /**
     * Holds at most one loaded app-open ad, with flags that stop overlapping loads and shows. It
     * writes the enclosing instance's fullScreenLoadCallback and reads its currentActivity.
     */
    public final class AppOpenAdManager {
        public AppOpenAd ad = null;
        public boolean isAdLoaded = false;
        public boolean isLoading = false;
        public boolean isShowing = false;
        /**
         * Wall-clock time of the last successful load, which isAdAvailable compares with the
         * current time.
         */
        public long loadTimeMillis = 0;

        public void loadAd(Context context) {
            // A call while a request is in flight, or while an unexpired ad is cached, does
            // nothing, so at most one request runs at a time.
            if (isLoading || isAdAvailable()) {
                return;
            }
            isAdLoaded = false;
            isLoading = true;

            // Stored in the outer field, replacing any earlier callback. On success the ad and its
            // load time are saved and isLoading clears, so the next isAdAvailable check passes.
            fullScreenLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    isLoading = false;
                    isAdLoaded = true;
                }

                @Override
                public void onAdLoaded(AppOpenAd loadedAd) {
                    AppOpenAdManager.this.ad = loadedAd;
                    isLoading = false;
                    loadTimeMillis = new Date().getTime();
                }
            };


            String adunit = AppHelper.appOpenAdUnitId;
            // Uses the ad unit id held by AppHelper; the result arrives later through the callback
            // above.
            AppOpenAd.load(context, adunit, new AdRequest.Builder().build(), fullScreenLoadCallback);

        }

        // A loaded ad is used for at most four hours
        public boolean isAdAvailable() {
            // The comparison is strict: an ad loaded at 1,000 ms is usable up to 14,400,999 ms and
            // expired at 14,401,000 ms. A null ad is never available, whatever the time.
            return ad != null && new Date().getTime() - this.loadTimeMillis < 14400000;
        }

        public void showAd(final Activity activity, final AdDismissCallback adDismissCallback) {

            // A call while an ad is already up returns without invoking adDismissCallback, so that
            // caller gets no callback.
            if (isShowing) {
                return;
            }

            // Without a fresh ad the caller is released at once and a load starts, so a later
            // foreground event may find an ad ready.
            if (!isAdAvailable()) {
                adDismissCallback.onAdDismissed();
                loadAd(activity);
                return;
            }

            // The dismissal path and the show-failure path both clear the used ad, reset
            // isShowing, release the caller and preload a replacement, so one loaded ad is shown
            // at most once.
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    ad = null;
                    isShowing = false;
                    adDismissCallback.onAdDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    ad = null;
                    isShowing = false;
                    adDismissCallback.onAdDismissed();
                    loadAd(activity);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // isShowing turns true only once the SDK reports the ad on screen, and from
                    // then on onActivityStarted stops updating currentActivity.
                    isShowing = true;
                }
            });
            // The ad is shown on currentActivity, the activity last recorded by onActivityStarted;
            // the activity argument is used only for the reload.
            ad.show(currentActivity);
        }
    }
}
