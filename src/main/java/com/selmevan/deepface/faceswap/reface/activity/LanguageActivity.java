/*
 * Lets the user pick the app language from a fixed list, saves the choice to several preference
 * stores and to the locale-changer delegate, then opens the intro or home screen. onCreate first
 * sets up the native ad area and may start the shared ad preloader. It then reads the saved name,
 * or the device language, marks the matching entry selected and moves it to the top before handing
 * the list to LanguageAdapter. The Done handler reads back whichever entry the adapter left
 * selected. The isfast and isfromsetting extras decide how the back arrow and the back press
 * behave.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.adapter.LanguageAdapter;
import app.listeners.LanguageNativeAdCallback;
import app.nativead.AdPreloader;
import app.nativead.NativeAdPresenter;
import app.shared.AppHelper;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.BabyPicsPrefs;
import app.util.LanguagePrefs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.Language;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.appcompat.app.ContextWrappingDelegate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import com.franmontiel.localechanger.LocaleChangerDelegate;
import com.franmontiel.localechanger.UnsupportedLocaleException;

public class LanguageActivity extends AppCompatActivity {
    /**
     * Created on the first getDelegate call and returned from then on.
     */
    public ContextWrappingDelegate appCompatDelegate;
    /**
     * BabyPicsPrefs store whose selected_language entry is read in onCreate and written by the
     * Done handler.
     */
    public BabyPicsPrefs languagePrefs;
    /**
     * Copied from the isfast extra; when true the back arrow is hidden and a back press closes the
     * whole task affinity.
     */
    public boolean isFast = false;
    public boolean fastFlowActive = false;
    /**
     * Copied from the isfromsetting extra; when true a back press only finishes this screen.
     */
    public boolean isFromSetting = false;
    /**
     * Preference helper the Done handler writes the chosen name and code through.
     */
    public AppPreferences settingsHelper;
    /**
     * Filled in onCreate and passed to LanguageAdapter, so any reordering done before setAdapter
     * sets the order shown.
     */
    public ArrayList<Language> languages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);

        //for ads
        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerEffect = findViewById(R.id.shimmerEffect);
        View ad_container = findViewById(R.id.ad_container);
        FrameLayout flNativeAds = findViewById(R.id.flNativeAds);
        // The ad area is hidden (GONE) when there is no network, when getPurchased() returns "1",
        // or when both native ad keys are "11"; a single key of "11" does not hide it, and both
        // keys go to loadAd.
        if (!AppUtils.isNetworkConnected(this) || AppPreferences.getInstance(this).getPurchased().equals("1") || (AppHelper.nativeAdKey.equals("11") && AppHelper.nativeAdKeyFallback.equals("11"))) {
            ad_container.setVisibility(8);
        } else {
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(this);
            constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
            ad_container.setVisibility(View.VISIBLE);
            // Shimmer starts before the load; the frame, shimmer and container are all handed to
            // LanguageNativeAdCallback for when the load finishes.
            shimmerEffect.startShimmer();
            // This load uses whatever AppHelper.adPreloader already holds; the preloader created
            // further down is only seen by loads that run later.
            nativeAdPresenter.loadAd(AppHelper.adPreloader, flNativeAds, AppHelper.nativeAdKey, AppHelper.nativeAdKeyFallback, this, new LanguageNativeAdCallback(flNativeAds, shimmerEffect, ad_container));
        }

        String appVersion = MyApplication.appVersion;

        settingsHelper = AppPreferences.getInstance(this);

        // A missing extra reads as false, so a plain launch behaves as neither fast nor from
        // settings.
        try {
            isFast = getIntent().getBooleanExtra("isfast", false);
            isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        } catch (Exception ignored) {
        }

        BabyPicsPrefs babyPicsPrefs = new BabyPicsPrefs(this);
        languagePrefs = babyPicsPrefs;
        // The stored value is the language name written by the Done handler, not a code, and it is
        // matched against getLanguageName below; so is the device language's English name, the
        // fallback when nothing is stored.
        String languageCode = babyPicsPrefs.prefs.getString("selected_language", "");

        // Null, empty and blank all count as nothing stored.
        if (languageCode == null || languageCode.trim().isEmpty()) {
            try {
                // Gives the language's English name; for example, a German default locale yields
                // "German", which matches the German entry in the list below.
                String deviceLanguageName = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
                languageCode = deviceLanguageName;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        //to preload ad
        if (!LanguagePrefs.isGuideCompleted()) {
            if (!AppHelper.preloadKey.equals("11") && !AppHelper.preloadKeyFallback.equals("11")) {
                AppHelper.adPreloader = new AdPreloader(this);
                AppHelper.adPreloader.preloadNativeAd(AppHelper.preloadKey, AppHelper.preloadKeyFallback);
            }
        }


        // Fast mode hides the back arrow (GONE); the other branch shows it and fetches
        // settingsHelper from AppPreferences again after 1500 ms.
        if (isFast) {
            fastFlowActive = true;
            findViewById(R.id.ivback).setVisibility(8);
            settingsHelper = AppPreferences.getInstance(this);
        } else {
            findViewById(R.id.ivback).setVisibility(View.VISIBLE);
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        settingsHelper = AppPreferences.getInstance(LanguageActivity.this);
                    }
                }, 1500);
            } catch (Exception ex) {
                ((Exception) ex).printStackTrace();
            }
        }

        // Each entry carries a language code, a country code, the English name that is matched
        // against the stored value, and a flag drawable; the code pair becomes the Locale when
        // Done is pressed. This order is the display order unless a match is moved to the top.
        languages.add(new Language("en", "US", "English", R.drawable.english_flag));
        languages.add(new Language("hi", "IN", "Hindi", R.drawable.hindi_flag));
        languages.add(new Language("es", "ES", "Spanish", R.drawable.spanish_flag));
        languages.add(new Language("pt", "BR", "Portuguese", R.drawable.portuguege_flag));
        languages.add(new Language("fr", "FR", "French", R.drawable.french_flag));
        languages.add(new Language("ru", "RU", "Russian", R.drawable.russian_flag));
        languages.add(new Language("de", "DE", "German", R.drawable.german_flag));
        languages.add(new Language("ja", "JP", "Japanese", R.drawable.japanese_flag));
        languages.add(new Language("in", "ID", "Indonesian", R.drawable.indonesian_flag));
        languages.add(new Language("nl", "BE", "Dutch", R.drawable.dutch_flag));
        languages.add(new Language("it", "IT", "Italian", R.drawable.italian_flag));
        languages.add(new Language("ko", "KR", "Korean", R.drawable.korean_flag));
        languages.add(new Language("th", "TH", "Thai", R.drawable.thai_flag));
        languages.add(new Language("tr", "TR", "Turkish", R.drawable.turkish_flag));
        languages.add(new Language("vi", "VN", "Vietnamese", R.drawable.vietnamese_flag));

        Language selectedLanguage = null;

        // The match is an exact, case-sensitive comparison with the English name. With no match,
        // every entry ends up unselected and selectedLanguage stays null; for example, a device
        // set to Swedish shows the list unchanged with nothing picked.
        if (!(languageCode == null || languageCode.trim().isEmpty())) {
            for (Language languageModel : languages) {
                if (languageCode.equals(languageModel.getLanguageName())) {
                    languageModel.setSelected(true);
                    selectedLanguage = languageModel;
                } else {
                    languageModel.setSelected(false);
                }
            }
        }
        Locale.getDefault();

        // Moves the match to the front: a stored "French" at index 4 is removed and reinserted at
        // 0, pushing English to index 1 and leaving the rest in order.
        if (selectedLanguage != null) {
            languages.remove(selectedLanguage);
            languages.add(0, selectedLanguage);
        }

        RecyclerView languagesList = findViewById(R.id.listLanguages);
        // A span count of 1 makes the grid a single column, matching the spanCount used in
        // SpacingItemDecoration.
        languagesList.setLayoutManager(new GridLayoutManager(this, 1));
        languagesList.addItemDecoration(new SpacingItemDecoration());
        languagesList.setItemAnimator(new DefaultItemAnimator());
        final LanguageAdapter languageAdapter = new LanguageAdapter(this, languages);
        languagesList.setAdapter(languageAdapter);


        findViewById(R.id.img_btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without internet the tap does nothing here: no preference is written and the
                // screen stays open.
                if (!AppUtils.checkInternet(LanguageActivity.this)) {
                    return;
                }
                // The first selected entry of the adapter's list, if any
                List<Language> adapterLanguages = languageAdapter.languages;
                Language selectedLanguageModel = null;
                // The loop stops at the first selected entry, so if several were flagged the one
                // nearest the top wins; a null or empty list leaves the selection null and falls
                // through to the prompt.
                if (adapterLanguages != null && adapterLanguages.size() > 0) {
                    Iterator<Language> iterator = languageAdapter.languages.iterator();
                    while (iterator.hasNext()) {
                        Language candidate = iterator.next();
                        if (candidate.isSelected()) {
                            selectedLanguageModel = candidate;
                            break;
                        }
                    }
                }
                if (selectedLanguageModel != null) {
                    // This write is what onCreate reads back on the next visit to preselect the
                    // language.
                    BabyPicsPrefs babyPicsPrefs = languagePrefs;
                    String languageName = selectedLanguageModel.getLanguageName();
                    babyPicsPrefs.editor.putString("selected_language", languageName).commit();

                    // Two keys are written through separate editors, each committed synchronously:
                    // one holds the name and the other the language code.
                    SharedPreferences.Editor nameEditor = settingsHelper.sharedPreferences.edit();
                    nameEditor.putString("pref_key_selected_langugae", selectedLanguageModel.getLanguageName());
                    nameEditor.commit();
                    SharedPreferences.Editor codeEditor = settingsHelper.sharedPreferences.edit();
                    codeEditor.putString("pref_key_langugage_code", selectedLanguageModel.getLanguageCode());
                    codeEditor.commit();

                    // Built from the entry's code pair, so Portuguese gives pt_BR; setDefault
                    // changes the JVM default before the locale changer applies the locale to the
                    // app.
                    Locale locale = new Locale(selectedLanguageModel.getLanguageCode(), selectedLanguageModel.getLanguageSubCode());
                    Locale.setDefault(locale);
                    // checkInitialized is called before the static AppHelper.localeChanger is
                    // read.
                    AppHelper.checkInitialized();
                    LocaleChangerDelegate localeDelegate = AppHelper.localeChanger;
                    try {
                        // currentLocale is set from the resolver first, and that resolved value,
                        // not the raw locale, is what the app locale changer applies; the
                        // persistor stores the raw locale.
                        localeDelegate.currentLocale = localeDelegate.resolver.resolve(locale);
                        localeDelegate.persistor.save(locale);
                        localeDelegate.appLocaleChanger.change(localeDelegate.currentLocale);
                    } catch (UnsupportedLocaleException e) {
                        // An unsupported locale is rethrown unchecked, so the click fails after
                        // the preference writes above are already committed.
                        throw new IllegalArgumentException(e);
                    }

                    // initPrefs runs first so the static LanguagePrefs.prefs is set before the
                    // edits below.
                    LanguagePrefs.initPrefs(LanguageActivity.this);
                    String selectedName = selectedLanguageModel.getLanguageName();
                    // The name is stored under "language_code", while the actual code goes under
                    // "language_code_snip" a few lines down; each edit is applied asynchronously.
                    LanguagePrefs.prefs.edit().putString("language_code", selectedName).apply();
                    LanguagePrefs.prefs.edit().putBoolean("language_selected", true).apply();

                    String languageCode = selectedLanguageModel.getLanguageCode();
                    LanguagePrefs.prefs.edit().putString("language_code_snip", languageCode).apply();

                    final Intent intent;

                    // from == 2 always goes Home, with FLAG_ACTIVITY_CLEAR_TASK dropping
                    // the existing back stack.
                    if (LanguageActivity.this.getIntent().getIntExtra("from", -1) == 2) {
                        intent = new Intent(LanguageActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        // The guide check chooses between the intro, opened on top of the current
                        // task with no flags, and home, opened as a fresh task.
                        if (!LanguagePrefs.isGuideCompleted()) {
                            intent = new Intent(LanguageActivity.this, IntroActivity.class);
                        } else {
                            intent = new Intent(LanguageActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                    }

                    // Finishing after the launch means back from the next screen does not return
                    // here.
                    startActivity(intent);
                    finish();
                    finish();

                    return;
                }
                // With nothing selected, the stored name is cleared to "" so the next onCreate
                // falls back to the device language, and a short toast asks for a choice.
                languagePrefs.editor.putString("selected_language", "").commit();
                Toast.makeText(LanguageActivity.this, "Please select a language", 0).show();
            }
        });
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Wraps the delegate AppCompatActivity would otherwise use; caching the wrapper means
        // every caller, including the framework, gets the same instance.
        if (appCompatDelegate == null) {
            appCompatDelegate = new ContextWrappingDelegate(super.getDelegate());
        }
        return appCompatDelegate;
    }

    @Override
    public void onBackPressed() {
        // From settings, back just finishes. In fast mode, finishAffinity closes this screen and
        // the activities below it in the task; otherwise home is started without flags before this
        // screen finishes.
        if (!isFromSetting) {
            if (isFast) {
                finishAffinity();
                return;
            } else {
                startActivity(new Intent(LanguageActivity.this, HomeActivity.class));
            }
        }
        finish();
    }


    /**
     * Adds fixed pixel spacing around each row of the single-column list.
     */
    public static final class SpacingItemDecoration extends RecyclerView.ItemDecoration {


        @java.lang.Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            RecyclerView.ViewHolder childAt = parent.getChildViewHolder(view);
            // getAdapterPosition can return -1 (NO_POSITION); with a span of 1 that still maps to
            // column 0, and since -1 is below 1 the row still gets a top margin.
            int itemPosition = childAt != null ? childAt.getAdapterPosition() : -1;
            int spanCount = 1; // Each item occupies 1 column

            // Calculate spacing based on column index
            int column = itemPosition % spanCount;

            // Set the spacing for each side of the item (left, right, top, bottom)
            int spacingInPixels = 8;
            // Sizes are raw pixels, not dp. For column 0 and span 1, left = 8 - 0 = 8 and right =
            // 1 * 8 / 1 = 8, so every row gets 8 px on both sides.
            outRect.left = spacingInPixels - column * spacingInPixels / spanCount;
            outRect.right = (column + 1) * spacingInPixels / spanCount;

            // Top margin only for the first row
            if (itemPosition < spanCount) {
                // Only position 0 gets a top gap; other rows are separated only by the previous
                // row's 8 px bottom.
                outRect.top = spacingInPixels;
            }

            outRect.bottom = spacingInPixels;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
