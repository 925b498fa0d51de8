/*
 * Shows a three-second progress animation while starting network, billing and ad work, then sends
 * the user on. onCreate copies ad keys and colours from the preferences file named after the app
 * into AppHelper's static fields. It then queues the slider request, opens a billing connection,
 * runs the consent step and starts the animator. Routing waits only for the animation to end, not
 * for the slider, billing or consent results. openNextScreen reads LanguagePrefs, so initPrefs
 * must run before the animator can finish.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.listeners.DefaultCallbacks;
import app.listeners.SliderResponseCallback;
import app.listeners.SplashBillingSetupListener;
import app.listeners.SplashProgressListener;
import app.nativead.AdSdkInitRunnable;
import app.nativead.ConsentManager;
import app.shared.AppHelper;
import app.util.LanguagePrefs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingClientWrapper;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.api.APIClient;

/**
 * Launcher: loads the intro slides, checks the subscription, runs the ad consent step, takes the
 * ad settings that MyApplication stored from remote config, shows the progress, then opens the
 * language picker (first start), the intro (guide not done) or Home.
 */
public class SplashActivityNew extends AppCompatActivity {
    public static int DEFAULT_FLAG = 0;
    public ProgressBar progressBar;
    public TextView loadingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        progressBar = findViewById(R.id.progressBar);
        loadingText = findViewById(R.id.loadingText);
        // Must come before openNextScreen, which reads LanguagePrefs.prefs directly.
        LanguagePrefs.initPrefs(this);

        // Each lookup below passes the field's current value as its default, so a key that was
        // never stored leaves AppHelper's value unchanged.
        SharedPreferences config = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE);
        AppHelper.nativeAdKey = config.getString("native_language_high", AppHelper.nativeAdKey);
        AppHelper.nativeAdKeyFallback = config.getString("native_language", AppHelper.nativeAdKeyFallback);
        AppHelper.preloadKey = config.getString("native_intro_high", AppHelper.preloadKey);
        AppHelper.preloadKeyFallback = config.getString("native_intro", AppHelper.preloadKeyFallback);
        AppHelper.appOpenAdUnitId = config.getString("appopen", AppHelper.appOpenAdUnitId);
        AppHelper.roundedBackgroundHex = config.getString("native_bg_color", AppHelper.roundedBackgroundHex);
        AppHelper.titleTextHex = config.getString("native_text_color_title", AppHelper.titleTextHex);
        AppHelper.bodyTextHex = config.getString("native_text_color_body", AppHelper.bodyTextHex);
        AppHelper.buttonBackgroundHex = config.getString("native_button_color", AppHelper.buttonBackgroundHex);
        AppHelper.buttonTextHex = config.getString("native_button_text_color", AppHelper.buttonTextHex);
        AppHelper.tagBackgroundHex = config.getString("native_ad_tag_bg", AppHelper.tagBackgroundHex);

        // Queued asynchronously with this activity as the callback's target; the reply can arrive
        // after finish() has been called at the end of the animation.
        APIClient.getClient().create(APIClient.ApiInterface.class).getSliderData().enqueue(new SliderResponseCallback(this));

        // Only the setup listener keeps a reference to this client.
        BillingClientWrapper billingClient = new BillingClientWrapper(this, DefaultCallbacks.instance);
        billingClient.startConnection(new SplashBillingSetupListener(this, billingClient));

        // run() is called directly, so the consent step starts on the main thread inside onCreate
        // rather than on a new thread.
        new AdSdkInitRunnable(new ConsentManager(this)).run();

        // Values go from 0 to 1000 over 3000 ms; with the default accelerate-decelerate
        // interpolator the listener sees about 500 at 1500 ms.
        ValueAnimator progress = ValueAnimator.ofInt(0, 1000);
        progress.setDuration(3000);
        progress.addUpdateListener(new SplashProgressListener(this));
        progress.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once the three seconds are up, whatever state the requests are in.
                openNextScreen();
            }
        });
        progress.start();
    }

    /**
     * Checks in order: no language chosen opens the picker, else an unfinished guide opens the
     * intro, else Home. For example, a stored language with the guide not completed goes to
     * IntroActivity.
     */
    public void openNextScreen() {
        Intent intent;
        if (!LanguagePrefs.prefs.getBoolean("language_selected", false)) {
            intent = new Intent(this, LanguageActivity.class).putExtra("isfast", true);
        } else if (!LanguagePrefs.isGuideCompleted()) {
            intent = new Intent(this, IntroActivity.class);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        // Removes the splash from the back stack, so back from the next screen does not return
        // here.
        finish();
    }
}
