/*
 * Loads the image named by the intent's "path" extra and runs a two-stage face check on it. If
 * exactly one face is found, it draws that face's contours over the image, saves the full image
 * and the face crop as cached JPEGs, and records both paths in FaceDatabase. onCreate binds the
 * views, shows or hides a native ad, starts the animations and a progress timer, and hands the
 * Glide-loaded bitmap to a FaceDetectorRunner. That runner's callback then builds a FaceImage and
 * runs a contour detector whose result feeds drawLandmarkLines. Fields such as sourceBitmap,
 * faceBitmap, landmarkCanvas and strokePaint are written by these callbacks and read by later
 * ones, so the stages must run in that order. A failure, or any face count other than one, ends in
 * showErrorDialog.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import app.shared.AppHelper;

import app.util.AppPreferences;
import app.util.AppUtils;
import app.util.FaceDatabase;

import app.listeners.FaceDetectNativeAdCallback;

import app.nativead.NativeAdPresenter;

import com.bumptech.glide.request.target.CustomTarget;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.CroppedFace;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.activity.result.contract.ActivityResultContracts;
import result.ResultHandler;

import com.bumptech.glide.request.transition.Transition;

import face.crop.FaceCropHelper;
import common.FaceDetectors;

import detector.DetectionCallback;
import detector.FaceDetectorRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

import detection.DetectionOptions;
import detection.DetectionResult;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import config.DetectorConfig;

import vision.FaceImage;
import vision.LandmarkPoint;

import facedetection.Face;
import facedetection.FaceDetectorOptions;

import databinding.FaceDetectBinding;
import databinding.LayoutNativeAdBinding;

/**
 * Every view and bitmap field here is filled inside onCreate or its callbacks; none is ready
 * before onCreate runs.
 */
public class FaceDetectActivity extends AppCompatActivity {
    /**
     * Set once in onCreate before any callback or timer can read it.
     */
    public FaceDetectBinding binding;
    public String catName;
    /**
     * Built in the first-stage success callback around sourceBitmap, the full image and not the
     * crop, and then handed to the contour detector.
     */
    public FaceImage faceDetector;
    public int isFaceMe;
    /**
     * Overlay bitmap with the same width and height as the source, so contour points land on
     * matching pixels; landmarkCanvas draws into it.
     */
    public Bitmap landmarkBitmap;
    public Canvas landmarkCanvas;
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Stays "" until onCreate reads the extra, and becomes null if the intent has no "path" extra.
     */
    public String path = "";
    /**
     * Starts at 1 and grows by one on each timer tick; it is the lowest value the timer will set
     * on the bar.
     */
    public int progressTick = 1;
    /**
     * sourceBitmap is set by the Glide target before detection starts; faceBitmap is the crop from
     * the first-stage result.
     */
    public Bitmap sourceBitmap,faceBitmap;

    // Draws the points as a closed outline.
    public final void drawLandmarkLines(List<LandmarkPoint> points) {
        // Draws one segment per point, and the last one runs back to point 0. With three points
        // that gives 0→1, 1→2 and 2→0. A single point gives a zero-length line and an empty list
        // draws nothing. landmarkCanvas and strokePaint must already be set.
        for (int i3 = 0; i3 < points.size(); i3++) {
            if (i3 != points.size() - 1) {
                this.landmarkCanvas.drawLine(
                        points.get(i3).x,
                        points.get(i3).y,
                        points.get(i3 + 1).x,
                        points.get(i3 + 1).y,
                        this.strokePaint);
            } else {
                this.landmarkCanvas.drawLine(
                        points.get(i3).x,
                        points.get(i3).y,
                        points.get(0).x,
                        points.get(0).y,
                        this.strokePaint);
            }
        }
    }

    /**
     * Writes the bitmap as a JPEG in the app cache under a millisecond-stamped name and returns
     * its absolute path, or null.
     */
    public final String saveBitmapToCache(Bitmap bitmap) {
            String fileName = "myFaceCropped_" + System.currentTimeMillis() + ".jpg";
            File cacheDir = this.getCacheDir();
            String absolutePath = null;
            // Null is returned when the cache directory is missing and cannot be created.
            if (cacheDir.exists() || this.getCacheDir().mkdirs()) {
                File file = new File(this.getCacheDir(), fileName);
                // The path is taken before writing; a write that throws gives null instead.
                absolutePath = file.getAbsolutePath();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // Quality 80 on the 0–100 JPEG scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    absolutePath = null;
                }
            }
        return absolutePath;
    }

    /**
     * Each required view is looked up in the inflated layout before any setup runs; setup happens
     * only when all of them are present, and a missing one skips straight to the exception at the
     * end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.setFullScreen(this);

        // Inflated with no parent, so the root view becomes the content view itself.
        View inflate = getLayoutInflater().inflate(R.layout.activity_face_analysis, null, false);
        int i = R.id.ad_container;
        FrameLayout frameLayout = (FrameLayout) FaceCropHelper.findViewByIdRecursive(inflate, R.id.ad_container);
        if (frameLayout != null) {
            ImageView imageView = (ImageView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.btn_back);
            if (imageView != null) {
                ImageView imageView2 = (ImageView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.img_view_pick_canvas);
                if (imageView2 != null) {
                    ShapeableImageView shapeableImageView = (ShapeableImageView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.iv_face);
                    if (shapeableImageView != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) FaceCropHelper.findViewByIdRecursive(inflate, R.id.layout_detect);
                        if (constraintLayout != null) {
                            LottieAnimationView lottieAnimationView = (LottieAnimationView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.lottie_face);
                            if (lottieAnimationView != null) {
                                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.lottie_scan);
                                if (lottieAnimationView2 != null) {
                                    LinearLayout linearLayout = (LinearLayout) FaceCropHelper.findViewByIdRecursive(inflate, R.id.ly_detect_bottom);
                                    if (linearLayout != null) {
                                        View findViewByIdRecursive = FaceCropHelper.findViewByIdRecursive(inflate, R.id.mainNative);
                                        if (findViewByIdRecursive != null) {
                                            LayoutNativeAdBinding.bind(findViewByIdRecursive);
                                            SeekBar seekBar = (SeekBar) FaceCropHelper.findViewByIdRecursive(inflate, R.id.progress_bar);
                                            if (seekBar != null) {
                                                RelativeLayout relativeLayout = (RelativeLayout) FaceCropHelper.findViewByIdRecursive(inflate, R.id.top_layout);
                                                if (relativeLayout != null) {
                                                    TextView textView = (TextView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.tv_detect_desc);
                                                    if (textView != null) {
                                                        TextView textView2 = (TextView) FaceCropHelper.findViewByIdRecursive(inflate, R.id.tv_title);
                                                        if (textView2 != null) {
                                                            RelativeLayout relativeLayout2 = (RelativeLayout) inflate;
                                                            // The binding keeps only some of the views; the
                                                            // others are checked only to confirm they exist.
                                                            FaceDetectBinding faceDetectBinding = new FaceDetectBinding((RelativeLayout) inflate, frameLayout, imageView, imageView2, shapeableImageView, lottieAnimationView, lottieAnimationView2, seekBar);
                                                            this.binding = faceDetectBinding;
                                                            // This has to come before the findViewById calls
                                                            // below, which search the window's content view.
                                                            setContentView(relativeLayout2);

                                                            RelativeLayout constraintAds = findViewById(R.id.constraintAds);
                                                            ShimmerFrameLayout shimmerLayout = findViewById(R.id.shimmerEffect);
                                                            View adContainer = findViewById(R.id.ad_container);
                                                            FrameLayout nativeAdsLayout = findViewById(R.id.flNativeAds);
                                                            // Because && binds tighter than ||, the ad is hidden
                                                            // when the purchased flag is "1", or when both the
                                                            // unit id and the key equal "11". A purchased value
                                                            // of "0" with id "11" and key "12" still loads the
                                                            // ad.
                                                            if (  AppPreferences.getInstance(this).getPurchased().equals("1") ||  AppHelper.adUnitId.equals("11") && AppHelper.adUnitKey.equals("11")) {
                                                                adContainer.setVisibility(View.GONE);
                                                            }else {
                                                                NativeAdPresenter nativeAdPresenter = new NativeAdPresenter(this);
                                                                constraintAds.setBackground(nativeAdPresenter.createButtonBackground());
                                                                adContainer.setVisibility(View.VISIBLE);
                                                                shimmerLayout.startShimmer();
                                                                // The callback gets the shimmer and both containers,
                                                                // so it can swap the placeholder for the ad or hide
                                                                // the block.
                                                                nativeAdPresenter.loadAd(AppHelper.adPreloader, nativeAdsLayout, AppHelper.adUnitId, AppHelper.adUnitKey, this, new FaceDetectNativeAdCallback(nativeAdsLayout, shimmerLayout, adContainer));
                                                            }

                                                            this.catName = getIntent().getStringExtra("catName");
                                                            this.isFaceMe = getIntent().getIntExtra("isFaceMe", 0);
                                                            // First stage: the runner reports the detected faces
                                                            // with their crops. Only a single face goes on to
                                                            // the contour stage.
                                                            DetectionCallback callback = new DetectionCallback() {
                                                                @Override
                                                                public final void onSuccess(DetectionResult detectionResult) {
                                                                    // Any count other than one falls through to the
                                                                    // error dialog, with the multi-face text for two or more.
                                                                    if (detectionResult.faces.size() == 1) {
                                                                        // Keeps the first-stage crop so it can be saved once
                                                                        // the contours succeed.
                                                                        faceBitmap = detectionResult.faces.get(0).faceCrop;
                                                                        faceDetector = new FaceImage(sourceBitmap);
                                                                        FaceImage faceImage = faceDetector;
                                                                        // A fresh ARGB_8888 bitmap starts fully transparent,
                                                                        // so only the drawn lines show over the image
                                                                        // underneath.
                                                                        landmarkBitmap =  Bitmap.createBitmap(faceImage.getBitmap().getWidth(),faceImage.getBitmap().getHeight(),Bitmap.Config.ARGB_8888);
                                                                        landmarkCanvas = new Canvas(landmarkBitmap);
                                                                        fillPaint = new Paint();
                                                                        fillPaint.setColor(-1);
                                                                        fillPaint.setStyle(Paint.Style.FILL);
                                                                        fillPaint.setStrokeWidth(2.0f);
                                                                        fillPaint.setAntiAlias(true);
                                                                        strokePaint =  new Paint();
                                                                        // Only strokePaint is used by drawLandmarkLines; its
                                                                        // STROKE style with width 5 gives the outline
                                                                        // thickness.
                                                                        strokePaint.setColor(-1);
                                                                        strokePaint.setStyle(Paint.Style.STROKE);
                                                                        strokePaint.setStrokeWidth(5.0f);
                                                                        int i = DetectorConfig.id;
                                                                        // Second stage runs on the whole source image, so
                                                                        // the contour coordinates are in source-bitmap
                                                                        // pixels.
                                                                        Task<List<Face>> process = FaceDetectors.getInstance().detectorFor(DetectorConfig.class).withOptions(new FaceDetectorOptions(2, 2, 2)).process(faceImage);
                                                                        OnSuccessListener successListener = new OnSuccessListener() {
                                                                            @Override
                                                                            public final void onSuccess(Object obj) {
                                                                                List<Face> arrayList = (List<Face>) obj;
                                                                                // An empty list means the contour detector found no
                                                                                // face, even though the first stage found one.
                                                                                if (!arrayList.isEmpty()) {
                                                                                    for (Face face : arrayList) {
                                                                                        // Five contours are drawn for each face in the list,
                                                                                        // each closed into a loop by drawLandmarkLines.
                                                                                        drawLandmarkLines(face.getContour(2).points);
                                                                                        drawLandmarkLines(face.getContour(7).points);
                                                                                        drawLandmarkLines(face.getContour(8).points);
                                                                                        drawLandmarkLines(face.getContour(12).points);
                                                                                        drawLandmarkLines(face.getContour(9).points);
                                                                                    }
                                                                                    binding.lottieScan.setVisibility(View.GONE);
                                                                                    binding.imgViewPickCanvas.setImageBitmap(landmarkBitmap);
                                                                                    // The alpha runs 0→1 over 80 ms, then repeats five
                                                                                    // times in alternating directions, so the overlay
                                                                                    // blinks across six passes.
                                                                                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                                                                                    animation.setDuration(80);
                                                                                    animation.setStartOffset(20);
                                                                                    animation.setRepeatMode(Animation.REVERSE);
                                                                                    animation.setRepeatCount(5);
                                                                                    binding.imgViewPickCanvas.startAnimation(animation);
                                                                                    // Jumps the bar to 95; the timer's max() keeps it
                                                                                    // from dropping back down.
                                                                                    binding.progressBar.setProgress(95);
                                                                                    // This path may be null if the write failed, and it
                                                                                    // is stored as it is.
                                                                                    String orgFaceImgPath = saveBitmapToCache(sourceBitmap);
                                                                                    try {
                                                                                        FaceDatabase faceDatabase = new FaceDatabase(FaceDetectActivity.this);
                                                                                        CroppedFace croppedFace = new CroppedFace();
                                                                                        // Despite the field names, both values stored are
                                                                                        // cache file paths, or null, and not encoded image
                                                                                        // data.
                                                                                        croppedFace.faceBase64 = saveBitmapToCache(faceBitmap);
                                                                                        croppedFace.orgFaceBase64 = orgFaceImgPath;
                                                                                        faceDatabase.saveFace(croppedFace);
                                                                                    } catch (Exception e3) {
                                                                                        e3.printStackTrace();
                                                                                    }
                                                                                    // The no-argument Handler binds to the current
                                                                                    // thread's looper, which is the main thread here.
                                                                                    // The 2000 ms delay lets the blink and the 95
                                                                                    // progress show first.
                                                                                    new Handler().postDelayed(new DelayedNavigation(FaceDetectActivity.this), 2000L);
                                                                                } else {
                                                                                    // MULTIPLY with colour 0, which is transparent,
                                                                                    // zeroes every pixel and clears whatever was drawn
                                                                                    // on the overlay.
                                                                                    landmarkCanvas.drawColor(0, PorterDuff.Mode.MULTIPLY);
                                                                                    showErrorDialog(false);
                                                                                }
                                                                            }
                                                                        };
                                                                        // requireNonNull throws if process is null.
                                                                        Objects.requireNonNull(process);
                                                                        // The success listener runs on
                                                                        // TaskExecutors.MAIN_THREAD because it touches views.
                                                                        // The failure listener below is added without an
                                                                        // executor argument.
                                                                        process.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                                                                        // A failed contour task shows the error dialog with
                                                                        // the single-face text.
                                                                        process.addOnFailureListener(new OnFailureListener() {
                                                                            @Override
                                                                            public final void onFailure(Exception exc) {
                                                                                FaceDetectActivity.this.showErrorDialog(false);
                                                                            }
                                                                        });
                                                                        // The return keeps the single-face path from falling
                                                                        // through to the error dialog below.
                                                                        return;
                                                                    }
                                                                    binding.lottieScan.setVisibility(View.GONE);
                                                                    // Zero faces gives the not-found text and two or
                                                                    // more gives the multi-face text.
                                                                    showErrorDialog(detectionResult.faces.size() > 1);
                                                                }

                                                                @Override
                                                                public final void onFailure() {
                                                                    // The scan animation is hidden before the dialog on
                                                                    // every error path.
                                                                    binding.lottieScan.setVisibility(View.GONE);
                                                                    showErrorDialog(false);
                                                                }
                                                            };
                                                            // This local shares the name faceDetector with the
                                                            // FaceImage field. Inside the Glide target below,
                                                            // faceDetector refers to this runner.
                                                            FaceDetectorRunner faceDetector = new FaceDetectorRunner(callback);
                                                            DetectionOptions.Builder builder = new  DetectionOptions.Builder();
                                                            // Square crops, a minimum face size of 6 and
                                                            // tracking are set on the builder and then frozen
                                                            // into the options.
                                                            builder.mode = DetectionOptions.CROP_SQUARE;
                                                            builder.minFaceSize = 6;
                                                            builder.enableTracking = true;
                                                            DetectionOptions detectionOptions =  new DetectionOptions(builder);

                                                            // Registered in onCreate, as the Activity Result API
                                                            // requires registration before the activity is
                                                            // started.
                                                            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this));
                                                            this.path = getIntent().getStringExtra("path");

                                                            // Glide decodes the image at path as a Bitmap off
                                                            // the main thread and delivers it to the target on
                                                            // the main thread.
                                                            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(path);
                                                            CustomTarget<Bitmap> imageTarget = new CustomTarget<Bitmap>() {
                                                                @Override
                                                                public final void onLoadCleared(Drawable drawable) {
                                                                }

                                                                @Override
                                                                public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                                                    // sourceBitmap has to be set before detect, because
                                                                    // the detection callback wraps it in a FaceImage.
                                                                    sourceBitmap = bitmap;
                                                                    binding.ivFace.setImageBitmap(bitmap);
                                                                    faceDetector.detect(FaceDetectActivity.this.sourceBitmap, detectionOptions);
                                                                }
                                                            };
                                                            request.into(imageTarget);

                                                            binding.lottieFace.setAnimation( R.raw.face_detect);
                                                            binding.lottieFace.setRepeatMode(1);
                                                            // A repeat count of -1 loops without end. lottieScan
                                                            // is hidden by every detection outcome, while
                                                            // lottieFace keeps playing.
                                                            binding.lottieFace.setRepeatCount(-1);
                                                            binding.lottieFace.playAnimation();
                                                            binding.lottieScan.setAnimation(R.raw.scan);
                                                            binding.lottieScan.setRepeatMode(1);
                                                            binding.lottieScan.setRepeatCount(-1);
                                                            binding.lottieScan.playAnimation();
                                                            // Ticks every 60 ms for 4000 ms, about 66 ticks
                                                            // including the immediate first one, so the timer
                                                            // alone moves the bar to roughly 67. It keeps
                                                            // running after onSuccess sets 95, but never lowers the bar.
                                                            CountDownTimer countDownTimer = new CountDownTimer(4000,60) {
                                                                @Override
                                                                public final void onFinish() {
                                                                }

                                                                @Override
                                                                public final void onTick(long j) {
                                                                    // Uses the larger of the tick count and the current
                                                                    // progress, animated. At tick 40 with the bar
                                                                    // already at 95, it stays at 95.
                                                                    binding.progressBar.setProgress(Math.max(progressTick, binding.progressBar.getProgress()), true);
                                                                    progressTick++;
                                                                }
                                                            };
                                                            countDownTimer.start();
                                                            binding.btnBack.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public final void onClick(View view) {
                                                                    // Stops the ticks before the activity finishes.
                                                                    countDownTimer.cancel();
                                                                    finish();
                                                                }
                                                            });
                                                            // Returns after a full setup so the exception below
                                                            // is reached only when a view is missing.
                                                            return;
                                                        }
                                                        // Each else branch records the id of the first view
                                                        // found missing, so the exception message names that
                                                        // view.
                                                        i = R.id.tv_title;
                                                    } else {
                                                        i = R.id.tv_detect_desc;
                                                    }
                                                } else {
                                                    i = R.id.top_layout;
                                                }
                                            } else {
                                                i = R.id.progress_bar;
                                            }
                                        } else {
                                            i = R.id.mainNative;
                                        }
                                    } else {
                                        i = R.id.ly_detect_bottom;
                                    }
                                } else {
                                    i = R.id.lottie_scan;
                                }
                            } else {
                                i = R.id.lottie_face;
                            }
                        } else {
                            i = R.id.layout_detect;
                        }
                    } else {
                        i = R.id.iv_face;
                    }
                } else {
                    i = R.id.img_view_pick_canvas;
                }
            } else {
                i = R.id.btn_back;
            }
        } else {
            i = R.id.ad_container;
        }
        // getResourceName gives the full package:type/name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Builds a dialog that cannot be cancelled; its only visible button, labelled retake,
     * dismisses it and finishes the activity, returning to the previous screen.
     */
    public final void showErrorDialog(boolean isMultiFace) {
        final Dialog dialog = new Dialog(FaceDetectActivity.this);
        Objects.requireNonNull(dialog.getWindow());
        // A transparent window background leaves only dialog_common's own background showing.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and touches outside the dialog don't close it, so the retake button is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_common);
        // Full width, height fitted to content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView descText = dialog.findViewById(R.id.tv_desc);
        TextView retakeButton = dialog.findViewById(R.id.btn_yes);
        descText.setVisibility(View.VISIBLE);
        // Hides the second button, leaving the single retake action.
        dialog.findViewById(R.id.btn_no).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(R.string.error);
        retakeButton.setText(R.string.retake);
        // true selects the multi-face tip and false selects the other tip, which every
        // non-multi-face error shares.
        descText.setText(isMultiFace ? R.string.face_oops_tip_multi_face : R.string.face_oops_tip_exceeded_face);
        retakeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                dialog.dismiss();
                FaceDetectActivity.this.finish();
            }
        });
        // Skipped when the activity is already finishing, for example after the back button,
        // because showing a dialog over a finishing activity can fail.
        if (!this.isFinishing()) {
            dialog.show();
        }
    }
}
