/*
 * Shows the result image held in AppUtils.cachedBitmap and lets the user save the framed result to
 * the gallery, share the plain image to other apps, or hide the watermark button through a
 * rewarded ad or PremiumActivity. onCreate builds everything: the native ad area, the click
 * handlers and finally resultLauncher. The watermark handlers use resultLauncher to open
 * PremiumActivity, and its callback hides the button on success. Saving draws the containerCard
 * view into a new bitmap, while sharing writes the bitmap field to a cache JPEG and hands a
 * FileProvider URI to the target app. The save handler uses the static counter
 * AppHelper.retryCount to show an interstitial on every other save.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.dialog.WaitingDialog;
import app.listeners.PhotoSaveLoadCallback;
import app.listeners.PhotoSaveNativeAdCallback;
import app.nativead.AdInterstitial;
import app.nativead.NativeAdPresenter;
import app.shared.AppHelper;
import app.text.FileNameHelper;
import app.util.AppPreferences;
import app.util.AppUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import com.selmevan.deepface.faceswap.reface.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.android.gms.ads.rewarded.RewardedAd;

import com.google.android.gms.ads.AdRequest;

public class PhotoSaveActivity extends AppCompatActivity {

    /**
     * Registered at the end of onCreate; the click handlers only read it when tapped, which is
     * after onCreate has returned.
     */
    public ActivityResultLauncher resultLauncher;
    public ImageView resultImage, homeButton;
    public FrameLayout watermarkButton;
    public LinearLayout saveButton;
    public CardView containerCard;
    /**
     * Read once when the activity is constructed, so later changes to AppUtils.cachedBitmap do not
     * reach this instance. It is what the screen shows and what every share sends.
     */
    public final Bitmap bitmap = AppUtils.cachedBitmap;
    /**
     * Kept in a field while the rewarded ad loads; PhotoSaveLoadCallback is given this activity,
     * so the public field stays reachable after the click handler returns.
     */
    public WaitingDialog waitingDialog;
    public RewardedAd adLoader;

    /**
     * Writes bmp as a quality-100 JPEG to images/img.jpg in the cache directory, replacing it on
     * each call, and returns a content URI under the authority made of the package name plus
     * ".provider".
     */
    public Uri saveToCacheUri(Bitmap bmp) {
        String original = null;
        String prefix = TextUtils.isEmpty(original) ? "img" : original;
        File cachePath = null;
        try {
            cachePath = new File(getCacheDir(), "images");
            try {
                cachePath.mkdirs();
                FileOutputStream stream = new FileOutputStream(cachePath + "/" + prefix + ".jpg");
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.close();
            } catch (IOException e) {
            }
        } catch (Exception e) {
        }

        String name = TextUtils.isEmpty(original) ? "img" : original;
        File shareFile = new File(cachePath, FileNameHelper.appendExtension(name, ".jpg"));

        // The authority has to match a FileProvider declared in the manifest; getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths that provider exposes.
        String AUTHORITY = getPackageName() + ".provider";
        return FileProvider.getUriForFile(this, AUTHORITY, shareFile);
    }



     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        setContentView(R.layout.activity_photo_save);

        //for ads
        RelativeLayout constraintAds = findViewById(R.id.constraintAds);
        ShimmerFrameLayout shimmerEffect = findViewById(R.id.shimmerEffect);
        View ad_container = findViewById(R.id.ad_container);
        FrameLayout flNativeAds = findViewById(R.id.flNativeAds);
        // Unlike the language screen there is no network check: the ad area is hidden (GONE) only
        // when getPurchased() returns "1" or both native keys are "11".
        if (AppPreferences.getInstance(this).getPurchased().equals("1") || (AppHelper.nativeAdKey.equals("11") && AppHelper.nativeAdKeyFallback.equals("11"))) {
            ad_container.setVisibility(8);
        } else {
            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(this);
            constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
            ad_container.setVisibility(View.VISIBLE);
            shimmerEffect.startShimmer();
            // Loads through the shared static AppHelper.adPreloader, which the language screen may
            // have set earlier.
            nativeAdPresenter.loadAd(AppHelper.adPreloader, flNativeAds, AppHelper.nativeAdKey, AppHelper.nativeAdKeyFallback, this, new PhotoSaveNativeAdCallback(flNativeAds, shimmerEffect,ad_container));
        }

        watermarkButton = findViewById(R.id.btn_watermark);
        homeButton = findViewById(R.id.btn_home);
        saveButton = findViewById(R.id.btn_save);
        resultImage = findViewById(R.id.iv_result_img);
        containerCard = findViewById(R.id.ly_container);
        ImageView instagramShare = findViewById(R.id.ivInstagram);
        ImageView whatsAppShare = findViewById(R.id.ivWhatsapp);
        ImageView facebookShare = findViewById(R.id.ivFacebook);
        ImageView moreShare = findViewById(R.id.ivShare);
        ImageView backButton = findViewById(R.id.btn_back);

        // Shows the bitmap read at construction; if it is null, setImageBitmap clears the view.
        resultImage.setImageBitmap(this.bitmap);

         // When getPurchased() returns "1" the watermark button is hidden from the start; the
         // resultLauncher callback hides it later in the same case.
         if (AppPreferences.getInstance(PhotoSaveActivity.this).getPurchased().equals("1")) {
             watermarkButton.setVisibility(8);
         }

        this.watermarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the rewarded key "11" the unlock dialog is skipped and PremiumActivity
                // opens directly through resultLauncher, so its result still reaches the callback
                // at the end of onCreate.
                if(AppHelper.rewardedAdKey.equals("11")){
                    PhotoSaveActivity.this.resultLauncher.launch(new Intent(PhotoSaveActivity.this, PremiumActivity.class).putExtra("splash", false));
                    return;
                }
                try {
                    // A fresh full-screen dialog is built on each tap. Outside taps are ignored;
                    // the close icon and the video button dismiss it, while subscribe leaves it
                    // open behind PremiumActivity.
                    final Dialog unlockDialog = new Dialog(PhotoSaveActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    unlockDialog.setContentView(R.layout.dialog_unlock_ad);
                    unlockDialog.setCanceledOnTouchOutside(false);

                    TextView txtvSubs = unlockDialog.findViewById(R.id.btn_subs);
                    ImageView closeDialog = unlockDialog.findViewById(R.id.btn_close);
                    TextView txtvWatchVideo = unlockDialog.findViewById(R.id.btn_watch_video);

                    // Underlines the subscribe label.
                    txtvSubs.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                    closeDialog.setOnClickListener(new DismissDialogListener(unlockDialog));
                    txtvWatchVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismissing first means only the waiting dialog is on screen while
                            // the ad loads.
                            unlockDialog.dismiss();
                            AdRequest.Builder requestBuilder = new AdRequest.Builder();
                            AdRequest adRequest = requestBuilder.build();
                            try {
                                waitingDialog = new WaitingDialog();
                                // A failure to show the waiting dialog is only logged; the ad load
                                // below still starts.
                                waitingDialog.show(getSupportFragmentManager(), "adsWaitingDailog");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Loads with the rewarded key and an empty request;
                            // PhotoSaveLoadCallback receives this activity to act on the result.
                            RewardedAd.load(PhotoSaveActivity.this, AppHelper.rewardedAdKey, adRequest, new PhotoSaveLoadCallback(PhotoSaveActivity.this));
                        }
                    });
                    txtvSubs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // runOnUiThread runs the launch at once when already on the main
                            // thread, which a click handler always is.
                            PhotoSaveActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PhotoSaveActivity.this.resultLauncher.launch(new Intent(PhotoSaveActivity.this, PremiumActivity.class).putExtra("splash", false));
                                }
                            });
                        }
                    });
                    if (!unlockDialog.isShowing())
                        unlockDialog.show();
                } catch (Exception ex) {
                    ((Exception) ex).printStackTrace();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When getPurchased() returns "1" the save runs straight away without any ad.
                if (AppPreferences.getInstance(PhotoSaveActivity.this).getPurchased().equals("1")) {
                    // ivClose is set GONE only for the capture and made VISIBLE (0) right after,
                    // so it is left out of the drawn bitmap if it sits inside containerCard. Both
                    // changes happen in the same main-thread call, so no frame is drawn in
                    // between.
                    PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(8);
                    saveToGallery(PhotoSaveActivity.this, PhotoSaveActivity.this.captureView(PhotoSaveActivity.this.containerCard));
                    PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(0);
                } else {
                    // A reset flag of "0", in any case, zeroes the counter on every tap, so the
                    // count is always even and every save shows an interstitial.
                    if (AppHelper.resetCounterFlag.equalsIgnoreCase("0")) {
                        AppHelper.retryCount = 0;
                    }
                    // Otherwise even counts show the ad: taps at counts 0, 2 and 4 go through the
                    // interstitial, while 1 and 3 save directly. The counter is static on
                    // AppHelper, so it continues from its last value instead of restarting for
                    // this screen.
                    if (AppHelper.retryCount % 2 == 0) {
                        new AdInterstitial(PhotoSaveActivity.this).showInterstitial(AppHelper.interstitialAdKey, PhotoSaveActivity.this, new AdInterstitial.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(8);
                                saveToGallery(PhotoSaveActivity.this, PhotoSaveActivity.this.captureView(PhotoSaveActivity.this.containerCard));
                                PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(0);
                            }

                            @Override
                            public void onAdFailedToShow() {
                                PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(8);
                                saveToGallery(PhotoSaveActivity.this, PhotoSaveActivity.this.captureView(PhotoSaveActivity.this.containerCard));
                                PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(0);
                            }

                            @Override
                            public void onAdShown() {
                            }
                        });
                    } else {
                        PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(8);
                        saveToGallery(PhotoSaveActivity.this, PhotoSaveActivity.this.captureView(PhotoSaveActivity.this.containerCard));
                        PhotoSaveActivity.this.findViewById(R.id.ivClose).setVisibility(0);
                    }
                    // The increment runs as soon as showInterstitial returns, before the ad
                    // closes, so a quick second tap already sees the next count.
                    AppHelper.retryCount++;
                }
            }
        });
         homeButton.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 // CLEAR_TOP reuses an existing Home instance and closes the screens above it.
                 PhotoSaveActivity.this.startActivity(new Intent(PhotoSaveActivity.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
             }
         });
        instagramShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each share rewrites the cache file from the bitmap field, which is the plain
                // result and not the captured card that saving uses.
                Uri shareUri = saveToCacheUri(bitmap);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                // Targets one package; if that app is missing, startActivity throws
                // ActivityNotFoundException and a toast is shown instead.
                intent.setPackage("com.instagram.android");
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                intent.setType("image/jpeg");
                // The receiving app needs the read grant to open the provider URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    PhotoSaveActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(PhotoSaveActivity.this, "Instagram have not been installed.", 0).show();
                }
            }
        });


        whatsAppShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri shareUri = saveToCacheUri(bitmap);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    PhotoSaveActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Uri saveToCacheUri = PhotoSaveActivity.this.saveToCacheUri(PhotoSaveActivity.this.bitmap);
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.SEND");
                    intent2.setPackage("com.whatsapp");
                    intent2.putExtra("android.intent.extra.STREAM", saveToCacheUri);
                    intent2.setType("image/jpeg");
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    try {
                        PhotoSaveActivity.this.startActivity(intent2);
                    } catch (ActivityNotFoundException unused2) {
                        Toast.makeText(PhotoSaveActivity.this, "Whatsapp have not been installed.", 0).show();
                    }
                }
            }
        });
        facebookShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri shareUri = saveToCacheUri(bitmap);
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.STREAM", shareUri);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    PhotoSaveActivity.this.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(PhotoSaveActivity.this, "Facebook have not been installed.", 0).show();
                }
            }
        });
        moreShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No package is set, so the system picks among the apps that accept SEND with
                // image/jpeg.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                Uri uri = saveToCacheUri(bitmap);
                intent.putExtra("android.intent.extra.STREAM", uri);
                intent.setType("image/jpeg");
                PhotoSaveActivity.this.startActivity(intent);
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoSaveActivity.this.finish();
            }
        });
        // Registration has to happen before the activity is started; registering later throws
        // IllegalStateException.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback() {
            @Override
            public void onActivityResult(Object data) {
                // -1 is RESULT_OK; the button is hidden only when the launched screen returned OK
                // and getPurchased() now returns "1".
                if (((ActivityResult) data).getResultCode() == -1 && AppPreferences.getInstance(PhotoSaveActivity.this).getPurchased().equals("1")) {
                    PhotoSaveActivity.this.watermarkButton.setVisibility(8);
                }
            }
        });
    }
    /**
     * Inserts into the MediaStore titled "SelmeVan_" plus ddMMyyyy_HHmm, so two saves in the same
     * minute share a title.
     */
    public void saveToGallery(Context context, Bitmap bitmap2) {
        bitmap2.compress(Bitmap.CompressFormat.JPEG, 100, new ByteArrayOutputStream());
        String currentDateAndTime = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        // insertImage gives null when the image could not be stored.
        String savedUri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap2, "SelmeVan_" + currentDateAndTime, null);
        Toast.makeText(context, savedUri != null ? "Photo saved successfully!" : context.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
    public Bitmap captureView(View view) {
        // Creates an ARGB_8888 bitmap at the view's current size; createBitmap throws
        // IllegalArgumentException if the view has not been laid out and either side is 0.
        Bitmap image = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view and its visible children onto the canvas synchronously, so
        // visibility changes made just before the call are reflected.
        view.draw(new Canvas(image));
        return image;
    }
}
