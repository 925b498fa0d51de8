/*
 * Runs the main screen. It has a three-tab bar that swaps HomeFragment, FaceMeFragment or
 * DiscoverFragment into home_container, an optional collapsible AdMob banner, and a storage/media
 * permission flow. onResume starts permission requests, and onRequestPermissionsResult turns a
 * denial that has no system rationale into a settings dialog. openAppSettings and the
 * openedSettings, returnedFromSettings and rationaleShown flags then decide when onResume asks
 * again. onActivityResult copies a returned content URI into Downloads and records the copy's path
 * under "tempPath" in the "preference" SharedPreferences. Back presses open an exit dialog instead
 * of leaving the activity.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AppHelper;
import app.fragment.DiscoverFragment;
import app.fragment.FaceMeFragment;
import app.fragment.HomeFragment;
import app.listeners.DialogDismissClickListener;
import app.listeners.HomeExitClickListener;
import app.util.AppPreferences;
import app.util.AppUtils;

import androidx.appcompat.app.ContextWrappingDelegate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class HomeActivity extends AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set when a denial comes back with no system rationale. While it is true and
     * returnedFromSettings is false, onResume makes no permission request.
     */
    public boolean rationaleShown = false;
    /**
     * Set by onResume on the first resume after openAppSettings has run. It is cleared again when
     * the next resume sends a new request.
     */
    public boolean returnedFromSettings = false;
    public ImageView tabIcon2,tabIcon3;
    public ImageView tabIcon1;
    public FrameLayout adViewContainer;
    public FrameLayout homeContainer,faceContainer,discoverContainer;
    public TextView tabTitle1,tabTitle2,tabTitle3;
    public InterstitialAd adHelper;
    public data.DataManager adManager;
    /**
     * Assigned only in onCreate's banner branch, so it stays null when the banner is disabled.
     */
    public AdView adView;
    /**
     * Opened in onCreate. onActivityResult reads and writes the "tempPath" key through it.
     */
    public SharedPreferences prefs;
    /**
     * Built on the first getDelegate call and returned by later calls while it stays non-null.
     */
    public ContextWrappingDelegate appCompatDelegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_home);

        // Stores this instance in a static field on MyApplication; each HomeActivity that is
        // created overwrites it.
        MyApplication.currentHomeActivity = HomeActivity.this;

        prefs = getSharedPreferences("preference", MODE_PRIVATE);
        adViewContainer = findViewById(R.id.ad_view_container);
        // A banner is created only when bannerAdSwitch is "0" (case ignored) and the purchased flag is
        // not "1". Otherwise the container is hidden and adView stays null.
        if (!AppHelper.bannerAdSwitch.equalsIgnoreCase("0") || AppPreferences.getInstance(this).getPurchased().equals("1")) {
            adViewContainer.setVisibility(View.GONE);
        } else {
            adView = new AdView(this);
            adView.setAdUnitId(AppHelper.adUnitId);
            adViewContainer.addView(adView);
            BaseAdView adView = this.adView;
            // The banner width is the current screen width in dp; getCollapseAdSize shows the
            // conversion.
            AdSize adSize = getCollapseAdSize();
            adView.setAdSize(adSize);
            // Request a collapsible banner anchored at the bottom
            Bundle extras = new Bundle();
            // A new random id is attached on every onCreate, so a recreated activity sends its
            // request with a different id.
            extras.putString("collapsible_request_id", UUID.randomUUID().toString());
            extras.putString("collapsible", "bottom");
            BaseAdView adView2 = this.adView;
            // The extras bundle is registered for AdMobAdapter, so the collapsible keys go to the
            // AdMob mediation adapter.
            AdRequest.Builder requestBuilder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);
            AdRequest build = requestBuilder.build();
            adView2.loadAd(build);
        }

        tabIcon1 = findViewById(R.id.iv_tab_icon);
        tabIcon2 = findViewById(R.id.iv_tab_icon_2);
        tabIcon3 = findViewById(R.id.iv_tab_icon_3);
        homeContainer = findViewById(R.id.home_container);
        faceContainer = findViewById(R.id.faceme_container);
        discoverContainer = findViewById(R.id.discover_container);
        tabTitle1 = findViewById(R.id.tv_tab_title);
        tabTitle2 = findViewById(R.id.tv_tab_title_2);
        tabTitle3 = findViewById(R.id.tv_tab_title_3);

        LinearLayout homeTab = findViewById(R.id.llHome);
        RelativeLayout faceTab = findViewById(R.id.llFace);
        LinearLayout discoverTab = findViewById(R.id.llDiscover);

        // The home tab is shown at start. Icons and title colors are not set here, so their first
        // look comes from the layout.
        showFragment(new HomeFragment());

        // Each tab listener marks its own icon and title as selected (yellow title) and resets the
        // other two to unselected. It then replaces the container with a new fragment instance, so
        // tapping the tab that is already active still rebuilds its fragment.
        homeTab.setOnClickListener(v ->
        {
            tabIcon1.setImageResource(R.drawable.ic_home_sel);
            tabIcon2.setImageResource(R.drawable.ic_face_unsel);
            tabIcon3.setImageResource(R.drawable.ic_discover_unsel);

            tabTitle1.setTextColor(getColor(R.color.color_yellow));
            tabTitle2.setTextColor(getColor(R.color.color_black_700));
            tabTitle3.setTextColor(getColor(R.color.color_black_700));

            showFragment(new HomeFragment());
        });
        faceTab.setOnClickListener(v ->
        {
            tabIcon1.setImageResource(R.drawable.ic_home_unsel);
            tabIcon2.setImageResource(R.drawable.ic_face_sel);
            tabIcon3.setImageResource(R.drawable.ic_discover_unsel);

            tabTitle1.setTextColor(getColor(R.color.color_black_700));
            tabTitle2.setTextColor(getColor(R.color.color_yellow));
            tabTitle3.setTextColor(getColor(R.color.color_black_700));

            showFragment(new FaceMeFragment());
        });
        discoverTab.setOnClickListener(v ->
        {
            tabIcon1.setImageResource(R.drawable.ic_home_unsel);
            tabIcon2.setImageResource(R.drawable.ic_face_unsel);
            tabIcon3.setImageResource(R.drawable.ic_discover_sel);

            tabTitle1.setTextColor(getColor(R.color.color_black_700));
            tabTitle2.setTextColor(getColor(R.color.color_black_700));
            tabTitle3.setTextColor(getColor(R.color.color_yellow));

            showFragment(new DiscoverFragment());
        });
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Only the container is hidden; a banner created in onCreate stays attached inside it.
        if (AppHelper.adUnitId.equalsIgnoreCase("11")) {
            adViewContainer.setVisibility(View.GONE);
        }
        // Runtime permissions exist from API 23, so on older devices onResume skips the request.
        if (Build.VERSION.SDK_INT >= 23 ) {
            // Trace: on the first resume rationaleShown is false, so a request is made. After a
            // denial with no rationale, rationaleShown is true and resumes skip the request. That
            // lasts until returnedFromSettings is set after a trip to settings; the next resume
            // then requests again.
            if (!this.rationaleShown || this.returnedFromSettings)
            {
                // Both flags are cleared before the request, so one return from settings leads to
                // only one new automatic request.
                this.returnedFromSettings = false;
                this.openedSettings = false;
                requestStoragePermission(false);
            }
        }
        // Coming back from the system settings screen triggers a new check on the next resume
        if (this.openedSettings) {
            this.returnedFromSettings = true;
        }
    }

    public boolean adsEnabled = false;
    /**
     * Set by openAppSettings just before the settings screen starts. onResume copies it into
     * returnedFromSettings, and the following request clears it.
     */
    public boolean openedSettings = false;
    public boolean adsLoaded = false;

    /**
     * If showSettingsDialog is set, a dialog to the app settings replaces the system prompt, and "No"
     * closes the whole task. On API 33+ both READ_MEDIA_IMAGES and POST_NOTIFICATIONS must be
     * granted to skip. Below 33 only WRITE_EXTERNAL_STORAGE is checked, but both storage
     * permissions are requested. A result of 0 means granted.
     */
    public final void requestStoragePermission(boolean showSettingsDialog)
    {
        // Used only below API 33. Only WRITE_EXTERNAL_STORAGE decides whether a request is needed.
        String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.POST_NOTIFICATIONS"};
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                return;
            }
            // The two dialogs below differ only in wording. "Yes" opens this app's details page in
            // system settings; "No" finishes every activity in this task.
            if (showSettingsDialog) {
                AlertDialog.Builder title = new AlertDialog.Builder(this).setTitle("Necessary permission");
                title.setMessage("Allow Required Permission?");
                title.setPositiveButton("Yes", (dialog, which) -> {
                    openAppSettings(this);
                    dialog.dismiss();
                });
                title.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                    // finishAffinity is called through ActivityCompat and then again directly. If
                    // the direct call throws, only this activity is finished.
                    ActivityCompat.finishAffinity(this);
                    try {
                        finishAffinity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                });
                title.create().show();
            } else {
                // Request code 123 is the value onRequestPermissionsResult filters on, so the two
                // must match.
                ActivityCompat.requestPermissions(this, mediaPermissions, 123);
            }
        } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0)
        {
            if (showSettingsDialog) {
                AlertDialog.Builder title2 = new AlertDialog.Builder(this).setTitle("Confirmation");
                title2.setMessage("Do you want to proceed?");
                title2.setPositiveButton("Yes", (dialog, which) -> {
                    openAppSettings(this);
                    dialog.dismiss();
                });
                title2.setNegativeButton("No", (dialog, which) -> {
                    dialog.dismiss();
                    ActivityCompat.finishAffinity(this);
                    try {
                        finishAffinity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                });
                title2.create().show();
            } else {
                // Both storage permissions are requested. onRequestPermissionsResult examines only
                // permissions[0], which here is WRITE_EXTERNAL_STORAGE.
                ActivityCompat.requestPermissions(this, storagePermissions, 123);
            }
        }
    }

    /**
     * Sets openedSettings before the settings screen starts, so the resume after returning is
     * recognised. The target page is chosen by the "package:" URI built from this app's package
     * name.
     */
    public static void openAppSettings(HomeActivity mainActivity) {
        mainActivity.openedSettings = true;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + mainActivity.getPackageName()));
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onActivityResult does not check the request code, so a result for 111 takes the same
        // path as any other result.
        mainActivity.startActivityForResult(intent, 111);
    }

    /**
     * Shared by all three tabs. The transaction is not added to the back stack, so switching tabs
     * leaves no back history.
     */
    public final void showFragment(Fragment fragment)
    {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replaces the container's current fragment
        fragmentManager.beginTransaction().replace(R.id.home_container, fragment).commit();
    }

    /**
     * Any RESULT_OK with a data URI, whatever the request code, copies the returned content URI
     * into Downloads as IMG_<yyyyMMdd_HHmmss>.jpg. Two results within the same second get the same
     * name. Any other result only clears localeApplied.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed: a cancelled result, a null Intent and an Intent without a
        // URI all fall to the else branch.
        if (resultCode == RESULT_OK && data != null && data.getData() != null)
        {
            // The pattern gives 15 characters (8 date digits, underscore, 6 time digits), so names
            // are "IMG_" plus 15 characters plus ".jpg", 23 in total.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String fileName = "IMG_" + timeStamp + ".jpg";
            // Written by direct path into the public Downloads folder.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            String tempPath = prefs.getString("tempPath", "");
            // The file recorded by the previous result is deleted first, so only the latest copy
            // is tracked. When two results share a second, the same file is deleted and then
            // rewritten.
            if (!tempPath.isEmpty())
            {
                File previousFile = new File(tempPath);
                if (previousFile.exists()) previousFile.delete();
            }
            // The new path is stored before copying starts; a copy that throws removes the file
            // and the recorded path again.
            prefs.edit().putString("tempPath", file.getAbsolutePath()).apply();
            try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                 FileOutputStream fileOutputStream = new FileOutputStream(file))
            {
                // Copy trace: a 2500-byte stream is read as 1024, 1024 and 452 bytes, and then -1
                // ends the loop.
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1)
                {
                    fileOutputStream.write(buffer, 0, bytesRead);
                }
            }
            catch (IOException e)
            {
                // Only IOException is handled. Any other exception from opening or reading
                // propagates after the new path has already been stored.
                e.printStackTrace();
                file.delete();
                prefs.edit().remove("tempPath").apply();
            }
        }
        else
        {
            // Cleared for cancelled or empty results, including the one returned for the settings
            // request 111.
            AppHelper.localeApplied = false;
        }
    }

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive banner call takes. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getCollapseAdSize()
    {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        int adWidth = (int)(outMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only request code 123 with a non-empty result is handled, and only the first permission's
     * result and rationale are examined. -1 means denied.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted; that case is ignored rather than
        // treated as a denial.
        if (requestCode != 123 || grantResults.length <= 0) {
            return;
        }
        if (grantResults[0] != 0) {
            if (grantResults[0] == -1) {
                // shouldShowRequestPermissionRationale returns false after a denial marked "don't
                // ask again", so this negation is true then and the settings dialog replaces
                // another system prompt. On API 33+, permissions[0] is READ_MEDIA_IMAGES, so a
                // denial of POST_NOTIFICATIONS alone never reaches this point.
                boolean shouldShowCustomRationale = !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                if (shouldShowCustomRationale) {
                    rationaleShown = true;
                    // rationaleShown is set first so that later resumes skip the automatic request
                    // until the user returns from settings.
                    requestStoragePermission(true);
                }
            }
        }
    }

    @Override
    public final void onBackPressed()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this, R.style.AppAlertDialogExit);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View viewInflated = inflater.inflate(R.layout.dialog_exit, null);
        builder.setView(viewInflated);
        // With setCancelable(false), the back key and taps outside the dialog do not dismiss it;
        // only the two buttons act.
        builder.setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();

        // The buttons are looked up after show(), but they come from viewInflated, which was
        // inflated earlier.
        TextView close = viewInflated.findViewById(R.id.btn_no);
        TextView yesButton = viewInflated.findViewById(R.id.btn_yes);
        // What "Yes" and "No" do is defined in the listener classes, and each listener receives
        // the dialog.
        yesButton.setOnClickListener(new HomeExitClickListener(this,dialog));
        close.setOnClickListener(new DialogDismissClickListener(dialog));
    }

    @Override
    public final AppCompatDelegate getDelegate()
    {
        // The first call can come from AppCompatActivity's own lifecycle code during
        // super.onCreate, before onCreate's body runs. The null check creates the wrapper at that
        // point.
        if (appCompatDelegate == null)
        {
            appCompatDelegate = new ContextWrappingDelegate(super.getDelegate());
        }
        return appCompatDelegate;
    }
}
