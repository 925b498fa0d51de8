/*
 * Shows a chosen template image next to a stored face and, when the device is online, downloads
 * that template into the cache directory with listeners built around this activity. uploadFaces
 * sends a model image and a selected image as a multipart request, along with an encrypted JSON
 * payload and a signature, and gives the response to a GenerateStatusPollCallback that holds this
 * activity. loadImageWithRetry repeats HEAD checks on a URL through uiHandler, counting failures
 * in retryCount, and then loads the bitmap into a FaceImageTarget. onCreate must run first, since
 * it creates binding and uiHandler. onDestroy sets destroyed and clears uiHandler so that late
 * results are dropped.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AdLoaderListener;
import app.shared.AppHelper;
import kotlin.collections.MapsKt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.FaceDownloadCompleteListener;
import app.listeners.FaceImageTarget;
import app.listeners.GenerateStatusPollCallback;
import app.listeners.GenerateFaceNativeAdCallback;
import app.nativead.NativeAdPresenter;
import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.CryptoUtils;
import app.util.FaceDatabase;

import events.DownloadProgressListener;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.application.MyApplication;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;

import events.DownloadPauseListener;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.NoSuchPaddingException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import download.DownloadRequest;
import download.DownloadTask;

import kotlin.Pair;

import com.selmevan.deepface.faceswap.reface.api.ApiService;

import databinding.ActivityGenerateFaceBinding;

public class GenerateFaceActivity extends AppCompatActivity {
    public ActivityGenerateFaceBinding binding;
    /**
     * Set in onCreate to the cache directory plus the file name taken from AppUtils.key, and only
     * when the device is online; otherwise it stays empty.
     */
    public String cachedFilePath = "";
    /**
     * Failed HEAD checks so far; this class only increments it and never resets it.
     */
    public int retryCount = 0 ;

    /**
     * Set in onDestroy and read on the main thread before any Glide load or further check is
     * scheduled.
     */
    public boolean destroyed = false;
    /**
     * Main-looper handler created in onCreate; every post from loadImageWithRetry goes through it,
     * so one removeCallbacksAndMessages call clears them all.
     */
    public Handler uiHandler;
    public Runnable pendingRunnable;
    public String resultPath = "";

    /**
     * Set in onCreate before the connectivity check, so it is true even when no download starts.
     */
    public boolean loadStarted = false;

    /**
     * Index into faceList, read from the "pos" extra with a default of 0.
     */
    public int position = 0 ;

    /**
     * The checked exceptions in the throws clause are not caught here, so every caller must handle
     * them.
     */
    public final void uploadFaces(File modelImage , File selectedImage) throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException {

        MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData("modelFile", modelImage.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), modelImage));
        MultipartBody.Part selectedFilePart = MultipartBody.Part.Companion.createFormData("imageFile", selectedImage.getName(), RequestBody.Companion.create(MediaType.Companion.parse("application/octet-stream"), selectedImage));
        // Merged after the base pairs; no keys overlap, so the JSON ends up with six keys.
        Pair[] additionalPairs = {
                new Pair<>("picId", "0"),
                new Pair<>("materialType", "0")
        };
        String uid = "";
        try {
            // The stored user id is looked up only when a key is set
            if (!TextUtils.isEmpty(MyApplication.appVersion)) {
                String result = getSharedPreferences("FaceSwap", Context.MODE_PRIVATE).getString(MyApplication.appVersion, "");
                if (result != null) {
                    uid = result;
                }
            }
        } catch (Throwable e) {
            // A failure of any kind while reading preferences leaves uid empty, and the upload
            // still goes ahead.
            uid = "";
        }
        // The same timestamp string goes into both the JSON and the signature input.
        String appTime = String.valueOf(System.currentTimeMillis());
        String pkgName = MyApplication.appUrl;
        Pair[] basePairs = {
                new Pair<>("appTime", appTime),
                new Pair<>("priority", "99"),
                new Pair<>("uId", uid),
                new Pair<>("pkgName", pkgName)
        };

        HashMap<String, String> jsonMap = new HashMap<>(MapsKt.mapCapacity(4));
        // Copies the four base pairs, and the loop below adds the two extra pairs.
        MapsKt.putAll(jsonMap, basePairs);

        for (int i = 0; i < additionalPairs.length; ++i) {
            Pair pair = additionalPairs[i];
            jsonMap.put((String) pair.getFirst(), (String) pair.getSecond());
        }

        Gson gson = new Gson();
        String json = gson.toJson(jsonMap);
        // The encrypted JSON is sent in the "decrypt" form part.
        String enc = CryptoUtils.encrypt(json);
        // Signs the three values joined with no separator; for example pkgName "a.b", uid "" and
        // appTime "123" give "a.b123".
        String sign = CryptoUtils.sign(pkgName + uid + appTime);
        // The parts are passed by position, so their order must match the parameter order of
        // upload; enqueue hands the response to a GenerateStatusPollCallback that holds this
        // activity.
        ApiService.getInstance().upload(
                        MultipartBody.Part.Companion.createFormData("appVersion", "1.0.7.0"),
                        MultipartBody.Part.Companion.createFormData("appTime", String.valueOf(System.currentTimeMillis())),
                        MultipartBody.Part.Companion.createFormData("pkgName", MyApplication.appUrl),
                        MultipartBody.Part.Companion.createFormData("channelName", "GOOGLEPLAY"),
                        MultipartBody.Part.Companion.createFormData("lang", "en-US"),
                        MultipartBody.Part.Companion.createFormData("version","19"),
                        MultipartBody.Part.Companion.createFormData("imageFileName",selectedImage.getName()),
                        selectedFilePart,
                        MultipartBody.Part.Companion.createFormData("decrypt", enc),
                        MultipartBody.Part.Companion.createFormData("sign", sign),
                        MultipartBody.Part.Companion.createFormData("modelFileName",modelImage.getName()),
                        filePart

                ).enqueue(new GenerateStatusPollCallback(this));
    }

    /**
     * Replaced in onCreate by every stored face in reverse order, so index 0 is the last entry
     * getAllFaces returned.
     */
    public ArrayList faceList = new ArrayList();


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setFullScreen(this);
        binding = ActivityGenerateFaceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must exist before loadImageWithRetry or onDestroy use it.
        uiHandler = new Handler(Looper.getMainLooper());
        // Lifting the thread policy removes the default ban on network I/O on this thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        RelativeLayout buttonLayout = (RelativeLayout) findViewById(R.id.constraintAds);
        ShimmerFrameLayout mShimmerViewContainer = (ShimmerFrameLayout) findViewById(R.id.shimmerEffect);
        View nativeAdContainer = findViewById(R.id.ad_container);
        FrameLayout nativeAd = (FrameLayout) findViewById(R.id.flNativeAds);
        // A purchased flag of "1" hides the ad container, and so do both ad ids equal to "11"; in
        // any other case the shimmer starts and the ad loads with a callback holding the three
        // views.
        if (AppPreferences.getInstance(GenerateFaceActivity.this).getPurchased().equals("1")) {
            nativeAdContainer.setVisibility(View.GONE);

        }else if(AppHelper.primaryAdId.equals("11") && AppHelper.secondaryAdId.equals("11")){
            nativeAdContainer.setVisibility(View.GONE);
        } else {

            NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(GenerateFaceActivity.this);

            buttonLayout.setBackground(nativeAdPresenter.createButtonBackground());

            nativeAdContainer.setVisibility(View.VISIBLE);
            mShimmerViewContainer.startShimmer();

            nativeAdPresenter.loadAd(AppHelper.adPreloader, nativeAd, AppHelper.primaryAdId, AppHelper.secondaryAdId, GenerateFaceActivity.this,new GenerateFaceNativeAdCallback(nativeAd,mShimmerViewContainer,nativeAdContainer));
        }
        position = getIntent().getIntExtra("pos", 0);

        faceList = new FaceDatabase(this).getAllFaces();
        Collections.reverse(faceList);

        binding.tvTitle.setText(getIntent().getStringExtra("catName"));

        // AppUtils.key serves as the preview image source; it is loaded twice, once with rounded
        // corners and once plain, for the compare button.
        Glide.with(this).load(AppUtils.key).apply(new RequestOptions().transform(new RoundedCorners(3))).into(binding.ivPreviewImg);
        Glide.with(this).load(AppUtils.key).into(binding.ivPreviewImgSimple);
        binding.lyUnlock.setVisibility(View.VISIBLE);
        // An empty list or a position past its end throws IndexOutOfBoundsException, which is
        // caught here and leaves the face view blank.
        try {
            Glide.with(this.getApplicationContext()).load(((CroppedFace) faceList.get(position)).faceBase64).into(binding.ivFace);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        binding.btnChangeOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadStarted = true;
        // When offline, lyUnlock stays visible, the loading layout never shows and no download
        // starts.
        if (AppUtils.checkInternet(this)) {
            binding.lyUnlock.setVisibility(View.GONE);
            binding.lyRetry.setVisibility(View.GONE);
            binding.lyLoading.setVisibility(View.VISIBLE);
            // Built from the same directory and file name that are passed to the DownloadRequest
            // below.
            cachedFilePath = new File(getCacheDir().getPath(), extractFileName(AppUtils.key)).getAbsolutePath();
            DownloadTask downloadTask = new DownloadTask(new DownloadRequest(AppUtils.key, getCacheDir().getPath(), extractFileName(AppUtils.key)));
            downloadTask.onStartOrResumeListener = new AdLoaderListener();
            downloadTask.onPauseListener = new DownloadPauseListener();
            downloadTask.onProgressListener = new DownloadProgressListener();
            // Completion is reported to a FaceDownloadCompleteListener that holds this activity.
            downloadTask.start(new FaceDownloadCompleteListener(this));
        }

        // While the button is held, the plain preview replaces the mask view, and on release they
        // swap back.
        binding.btnCompare.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.ivPreviewImgSimple.setVisibility(View.VISIBLE);
                binding.ivPreviewMask.setVisibility(View.GONE);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                binding.ivPreviewImgSimple.setVisibility(View.GONE);
                binding.ivPreviewMask.setVisibility(View.VISIBLE);
            }
            return true; // Return true to indicate that the event has been consumed
        });

        binding.ivPreviewMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GenerateFaceActivity.this, ImageViewerActivity.class));
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GenerateFaceActivity.this, PhotoSaveActivity.class));
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Keeps the text after the last slash of the URI path, so a path "/x/y/img.png" gives
     * "img.png". The query is not part of the path, a path ending in "/" gives "", and a malformed
     * string makes URI.create throw IllegalArgumentException.
     */
    public static String extractFileName(String url) {
        URI uri = URI.create(url);
        String path = uri.getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }
    /**
     * Shows the same layouts as the final failure branch in loadImageWithRetry.
     */
    public final void showRetryLayout() {
        binding.lyLoading.setVisibility(View.GONE);
        binding.lyRetry.setVisibility(View.VISIBLE);
    }

    // Checks the URL with a HEAD request and retries a few times before showing the retry layout.
    // The request runs on a background thread, and its outcome is handled on the main thread.
    public final void loadImageWithRetry(String imageUrl, boolean loadImage) {
        // retryCount goes up only while it is below 4, so through this method it stops at 4, and
        // at that value each call makes one more check.
        if (retryCount <= 4) {
            new Thread(() -> {
                boolean isUrlAvailable = false;
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("HEAD");
                    int responseCode = urlConnection.getResponseCode();
                    // HEAD fetches only the status, and the connection is closed before the code
                    // is tested.
                    urlConnection.disconnect();
                    // Any 2xx or 3xx status counts as available.
                    if (responseCode >= 200 && responseCode < 400) {
                        isUrlAvailable = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    isUrlAvailable = false;
                }
                // Copied into a final local so that the posted lambda can capture it.
                boolean urlAvailable = isUrlAvailable;
                uiHandler.post(() -> {
                    if (urlAvailable) {
                        if (!destroyed) {

                            // Glide.with throws on a destroyed activity, which is why destroyed is
                            // checked first; a success loads the image whatever retryCount is.
                            Glide.with(this).asBitmap().load(imageUrl).into(new FaceImageTarget(this));

                        }
                    } else {
                        if (retryCount == 4) {
                            // With loadImage false, the final failure changes no layout.
                            if (loadImage) {
                                binding.lyLoading.setVisibility(View.GONE);
                                binding.lyRetry.setVisibility(View.VISIBLE);
                            }
                        } else if (!destroyed) {
                            // Once onDestroy has run, no further check is scheduled.
                            // The first wait is 10 s and later ones 5 s, so from the first check to the
                            // retry layout takes 10 + 5 + 5 + 5 = 25 s over five HEAD checks (retryCount 0
                            // to 4).
                            int delay = retryCount == 0 ? 10000 : 5000;
                            // Posted on uiHandler, so onDestroy can remove it.
                            uiHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadImageWithRetry(imageUrl, loadImage);
                                }
                            }, delay);
                            // The count goes up after the retry is posted, but the retry cannot run before
                            // this block returns, so it always sees the new value.
                            retryCount++;
                        }
                    }
                });
            }).start();
        }
    }
    @Override
    public final void onResume() {
        super.onResume();

    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Set before clearing the handler because a HEAD thread still running can post after the
        // clear, and its posted block then sees destroyed and does nothing.
        destroyed = true;
        // Stops the status polls and the pending URL checks.
        uiHandler.removeCallbacksAndMessages(null);

    }

}
