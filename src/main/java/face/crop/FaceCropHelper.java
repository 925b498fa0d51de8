/*
 * Crops a detected face out of a bitmap and reports its measurements; around that sit unrelated
 * static helpers: tagged Parcel field writers, a permission and app-op check, reflective access to
 * hidden View members, and small math, hashing and lookup routines. cropFace first estimates the
 * crop area from the eye distance or bounding box and compares it with a minimum percentage of the
 * image. It then cuts the bitmap with one of three algorithms and packs the eye and smile
 * probabilities, rounded eye distance, crop percentage and normalized pose into a CropResult. The
 * Parcel writers share one header scheme: beginHeader writes a length placeholder that
 * finishHeader later fills in, so the two must be called in that order with beginHeader's return
 * value. The only shared mutable state is the static reflection caches; the public static
 * instances each serve one of the implemented interfaces and carry no fields.
 */
package face.crop;

import app.shared.AppHelper;
import shared.ThreadState;
import shared.ThreadStateHolder;

import common.FloatUnboxer;
import common.TextBuilder;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import detection.CropAlgorithm;

import com.selmevan.deepface.faceswap.reface.R;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import imaging.ImageFormat;
import imaging.ImageFrame;

import models.ModelHolder;

import billing.BillingEventReporter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import supply.ThreadLocalSource;

import adsupdate.AdDebugLogUpdater;

import com.google.firebase.components.ComponentContainer;
import com.google.android.gms.tasks.OnFailureListener;
import components.Transformer;

import facedetector.ServiceRegistry;

import facedetection.FaceDetectorComponent;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import lists.RangeCopier;

import adsdebug.AdDebugState;
import adsdebug.AdLogger;
import adsdebug.Diagnostics;
import adsdebug.FeatureFlags;
import adsdebug.SessionContext;

import solrilix.StatsEvent;
import solrilix.StatsSource;

import faces.Face;
import faces.Landmark;

import results.CropResult;
import results.Pose;

import symbols.Token;

import callbacks.ErrorSink;

import adconfig.AdDebugConfig;

public class FaceCropHelper implements Transformer, OnFailureListener, ThreadLocalSource, RangeCopier, ErrorSink, StatsSource {

    /**
     * Each of these instances stands for one implemented interface; they are interchangeable
     * because the class has no instance fields.
     */
    public static final FaceCropHelper TRANSFORMER = new FaceCropHelper();
    public static final FaceCropHelper LISTENER = new FaceCropHelper();
    public static final FaceCropHelper THREAD_LOCAL_SOURCE = new FaceCropHelper();
    public static final FaceCropHelper RANGE_COPIER = new FaceCropHelper();
    public static final Token NO_DECISION = new Token("NO_DECISION");
    /**
     * Styleable attribute arrays; indices into a TypedArray obtained with one of them follow the
     * order written here, so reordering changes which index reads which attribute.
     */
    public static final int[] COORDINATOR_LAYOUT = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_LAYOUT = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final FaceCropHelper ERROR_SINK = new FaceCropHelper();
    public static final FaceCropHelper STATS_SOURCE = new FaceCropHelper();

    public FaceCropHelper() {}

    /**
     * Both arguments are ignored, so this builds the same stateless object as the no-argument
     * constructor.
     */
    public FaceCropHelper(SessionContext sessionContext, TextBuilder textBuilder) {}

    /**
     * Looks up the landmark stored under the given type in the face's landmark map and returns its
     * position, or null when that landmark was not detected.
     */
    public PointF getLandmark(Face face, int type) {
        Landmark landmark = face.landmarks.get(type);
        return landmark != null ? landmark.position : null;
    }

    // Distance between the two eye landmarks.
    public double getLandmarkDistance(Face face) {
        // Types 4 and 10 are the two landmarks the crop code treats as the eyes; checkNotNull
        // throws if either is absent, so every caller needs a face with both.
        PointF leftEyeLandmark = getLandmark(face, 4);
        Intrinsics.checkNotNull(leftEyeLandmark);
        PointF rightEyeLandmark = getLandmark(face, 10);
        Intrinsics.checkNotNull(rightEyeLandmark);
        double x = leftEyeLandmark.x;
        double y = leftEyeLandmark.y;
        double x2 = rightEyeLandmark.x;
        double dy = rightEyeLandmark.y - y;
        double dx = x2 - x;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Only negative angles move, by one full turn: -30 becomes 330, while 0 and positive values
     * are returned unchanged; an angle below -360 stays negative after the single addition.
     */
    public float normalizeAngle(float f) {
        int i = (f > 0.0f ? 1 : (f == 0.0f ? 0 : -1));
        if (i < 0) {
            f += 360.0f;
        }
        return f;
    }

    // Crops the face with the given algorithm; returns null when the face is below the size threshold
    // or cropping fails.
    public CropResult cropFace(Face face, Bitmap bitmap, int algorithm, int minFacePercent) {
        // The message is built even when debug logging is off; it is only written to the log when
        // AppHelper.debugEnabled is set.
        String message = TextBuilder.of("Processing face with {CropAlgorithm.").append(CropAlgorithm.nameOf(algorithm))
                .append("} algorithm.").toString();
        Intrinsics.checkNotNullParameter(message, "message");
        if (AppHelper.debugEnabled) {
            Log.d("Viola", message);
        }
        double eyeDistance = getLandmarkDistance(face);
        if (algorithm == 0) {
            throw null;
        }
        // Valid algorithm values are 1, 2 and 3 (see parseCropAlgorithm); subtracting one gives
        // the branch index used for the size estimate, and anything above 3 reaches
        // NoWhenBranchMatchedException.
        int algorithmIndex = algorithm - 1;
        float cropWidth;
        float cropHeight;
        if (algorithmIndex != 0) {
            if (algorithmIndex != 1) {
                if (algorithmIndex != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Index 2 (algorithm 3) estimates from the bounding box: a 200x200 box gets 80
                // extra pixels above and 26 below, giving a height of 306, clipped so the top
                // stays at or below 0 and the bottom stays inside the bitmap.
                int extraTop = face.boundingBox.height() * 40 / 100;
                int extraBottom = extraTop / 3;
                Rect box = face.boundingBox;
                int top = box.top - extraTop;
                int height = box.height() + extraTop + extraBottom;
                if (top < 0) {
                    top = 0;
                }
                cropHeight = top + height > bitmap.getHeight() ? (float) (bitmap.getHeight() - top) : height;
                cropWidth = face.boundingBox.width();
            } else {
                // Index 1 (algorithm 2) estimates a 3:4 portrait: an eye distance of 60 gives
                // width 240 and height 320.
                cropWidth = (float) (eyeDistance / 0.25);
                cropHeight = (float) (cropWidth / 0.75);
            }
        } else {
            // Index 0 (algorithm 1) estimates a square whose side is the portrait height, so an
            // eye distance of 60 gives 320x320.
            cropHeight = (float) ((float) (eyeDistance / 0.25) / 0.75);
            cropWidth = cropHeight;
        }
        float cropArea = cropWidth * cropHeight;
        int width = bitmap.getWidth();
        int imageArea = bitmap.getHeight() * width;
        float percentScale = 100;
        // The estimated crop area as a percentage of the whole image: 320x320 on a 1000x1000
        // bitmap is 102400 / 1000000, about 10.24 percent, which must reach minFacePercent for
        // cropping to go ahead.
        float facePercent = cropArea * percentScale / imageArea;
        if (facePercent >= minFacePercent) {
            String startMessage = TextBuilder.of("Face crop with {CropAlgorithm.").append(CropAlgorithm.nameOf(algorithm))
                    .append("} algorithm is started.").toString();
            Intrinsics.checkNotNullParameter(startMessage, "message");
            if (AppHelper.debugEnabled) {
                Log.d("Viola", startMessage);
            }
            Pair cropped;
            // Algorithm 3 crops from the bounding box, padded by half the eye distance above and a
            // quarter below: with distance 60 and a 200x200 box the height becomes 200 + 30 + 15 =
            // 245 before clipping.
            if (algorithm == 3) {
                double distance = getLandmarkDistance(face);
                int extraTop = (int) (distance / 2);
                int extraBottom = extraTop / 2;
                Rect box = face.boundingBox;
                int left = box.left;
                int top = box.top - extraTop;
                int boxWidth = box.width();
                int boxHeight = face.boundingBox.height() + extraTop + extraBottom;
                // The clamps pull the rectangle back into the bitmap; the width and height are cut
                // so the right and bottom edges end at the bitmap edges.
                if (left < 0) {
                    left = 0;
                }
                if (top < 0) {
                    top = 0;
                }
                if (top + boxHeight > bitmap.getHeight()) {
                    boxHeight = bitmap.getHeight() - top;
                }
                if (left + boxWidth > bitmap.getWidth()) {
                    boxWidth = bitmap.getWidth() - left;
                }
                // Dimensions are aligned down to a multiple of 8.
                int widthRemainder = boxWidth % 8;
                int heightRemainder = boxHeight % 8;
                int alignedWidth = widthRemainder != 0 ? boxWidth - widthRemainder : boxWidth;
                try {
                    // Bitmap.createBitmap throws IllegalArgumentException when the rectangle falls
                    // outside the source or has zero size, which the catch turns into a null
                    // result.
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, alignedWidth,
                            heightRemainder != 0 ? boxHeight - heightRemainder : boxHeight);
                    cropped = new Pair<>(croppedBitmap, distance);
                } catch (IllegalArgumentException e) {
                    String errorMessage = TextBuilder
                            .of("Exception occurred when cropping image with {CropAlgorithm.LEAST}, Exception: ")
                            .append(e.getMessage()).toString();
                    Intrinsics.checkNotNullParameter(errorMessage, "message");
                    if (AppHelper.debugEnabled) {
                        Log.d("Viola", errorMessage);
                    }
                    cropped = null;
                }
            } else {
                // Algorithms 1 and 2 centre the crop on the midpoint between the eyes; algorithm 1
                // is a square of side distance / 0.3 / 0.75 (about 266 for a distance of 60),
                // algorithm 2 a 240x320 portrait for the same distance.
                double distance = getLandmarkDistance(face);
                float boxWidth;
                float boxHeight;
                if (algorithm == 1) {
                    boxWidth = (float) ((float) (distance / 0.3) / 0.75);
                    boxHeight = boxWidth;
                } else {
                    boxWidth = (float) (distance / 0.25);
                    boxHeight = (float) (boxWidth / 0.75);
                }
                PointF leftEye = getLandmark(face, 4);
                Intrinsics.checkNotNull(leftEye);
                PointF rightEye = getLandmark(face, 10);
                Intrinsics.checkNotNull(rightEye);
                float x1 = leftEye.x;
                float x2 = rightEye.x;
                float y1 = leftEye.y;
                float y2 = rightEye.y;
                float half;
                PointF eyeCenter = new PointF((x1 + x2) / (half = 2), (y1 + y2) / half);
                int left = (int) (eyeCenter.x - boxWidth / half);
                if (left < 0) {
                    left = 0;
                }
                // The crop starts above the eye midpoint by 60 percent of the width for algorithm
                // 2 and 50 percent otherwise, plus one pixel: a 240-wide portrait starts 145
                // pixels above the eyes.
                int aboveEyes = (int) (boxWidth * (algorithm == 2 ? 0.6 : 0.5)) + 1;
                int top = (int) (eyeCenter.y - aboveEyes);
                if (top < 0) {
                    top = 0;
                }
                int cropW = (int) boxWidth;
                int cropH = (int) boxHeight;
                int bottom = top + cropH;
                // When the bottom edge overruns, the height is cut by the overflow; algorithm 1
                // shrinks the width by the same amount and moves the left edge by half of it to
                // stay square and centred, while algorithm 2 recomputes the width as 0.75 of the
                // new height.
                if (bottom > bitmap.getHeight()) {
                    int overflow = bottom - bitmap.getHeight();
                    cropH -= overflow;
                    if (algorithm == 1) {
                        left += overflow / 2;
                        cropW -= overflow;
                    } else {
                        double newHeight = cropH;
                        double newWidth = newHeight * 0.75;
                        left += (int) ((newHeight - newWidth) / 2);
                        cropW = (int) newWidth;
                    }
                }
                int right = left + cropW;
                // The same treatment on the right edge: algorithm 1 trims both sides equally and
                // shifts the top down by half the overflow, while algorithm 2 derives the height
                // as the new width / 0.75 and moves the top by half the height change.
                if (right > bitmap.getWidth()) {
                    int overflow = right - bitmap.getWidth();
                    cropW -= overflow;
                    if (algorithm == 1) {
                        top += overflow / 2;
                        cropH -= overflow;
                    } else {
                        double newHeight = cropW / 0.75;
                        top += (int) ((cropH - newHeight) / 2);
                        cropH = (int) newHeight;
                    }
                }
                // Dimensions are aligned down to a multiple of 8.
                int widthRemainder = cropW % 8;
                int heightRemainder = cropH % 8;
                int alignedWidth = widthRemainder != 0 ? cropW - widthRemainder : cropW;
                try {
                    Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, left, top, alignedWidth,
                            heightRemainder != 0 ? cropH - heightRemainder : cropH);
                    cropped = new Pair<>(croppedBitmap, distance);
                } catch (IllegalArgumentException e) {
                    String errorMessage = TextBuilder.of("Exception occurred when cropping image with {CropAlgorithm.")
                            .append(CropAlgorithm.nameOf(algorithm)).append("}, Exception: ").append(e.getMessage()).toString();
                    Intrinsics.checkNotNullParameter(errorMessage, "message");
                    if (AppHelper.debugEnabled) {
                        Log.d("Viola", errorMessage);
                    }
                    cropped = null;
                }
            }
            // The Pair carries the cropped bitmap and the eye distance it was computed from; it is
            // null only when createBitmap threw.
            if (cropped != null) {
                Bitmap croppedBitmap = (Bitmap) cropped.getFirst();
                float leftEyeOpen = face.leftEyeOpenProbability;
                Float leftEyeProbability;
                // A probability is kept only inside [0, 1]; any other value becomes null and
                // checkNotNull then throws instead of returning a result. NaN compares false both
                // ways and passes through.
                if (!(leftEyeOpen < 0.0F) && !(leftEyeOpen > 1.0F)) {
                    leftEyeProbability = leftEyeOpen;
                } else {
                    leftEyeProbability = null;
                }
                Intrinsics.checkNotNull(leftEyeProbability);
                float leftEyeValue = FloatUnboxer.unbox(leftEyeProbability);
                float checkedProbability = face.rightEyeOpenProbability;
                Float rightEyeProbability;
                if (!(checkedProbability < 0.0F) && !(checkedProbability > 1.0F)) {
                    rightEyeProbability = face.rightEyeOpenProbability;
                } else {
                    rightEyeProbability = null;
                }
                Intrinsics.checkNotNull(rightEyeProbability);
                float rightEyeValue = FloatUnboxer.unbox(rightEyeProbability);
                float smiling = face.smilingProbability;
                Float smilingProbability;
                if (!(smiling < 0.0F) && !(smiling > 1.0F)) {
                    smilingProbability = smiling;
                } else {
                    smilingProbability = null;
                }
                Intrinsics.checkNotNull(smilingProbability);
                float smilingValue = FloatUnboxer.unbox(smilingProbability);
                // Rounds the eye distance to three decimals through roundToInt: 60.12345 becomes
                // 60123 after scaling and then 60.123.
                double roundedDistance = roundToInt(((Number) cropped.getSecond()).doubleValue() * 1000.0) / 1000.0;
                float croppedArea = (float) croppedBitmap.getWidth() * croppedBitmap.getHeight();
                int bitmapWidth = bitmap.getWidth();
                // Unlike the earlier estimate, this percentage uses the real cropped size after
                // clipping and the alignment to 8.
                float croppedPercent = croppedArea * percentScale / (bitmap.getHeight() * bitmapWidth);
                // Each Euler angle goes through normalizeAngle, so a pose of (-10, 5, -90) is
                // stored as (350, 5, 270).
                Pose pose = new Pose(normalizeAngle(face.eulerX), normalizeAngle(face.eulerY),
                        normalizeAngle(face.eulerZ));
                return new CropResult(croppedBitmap, leftEyeValue, rightEyeValue, smilingValue, roundedDistance,
                        croppedPercent, pose);
            }
            if (AppHelper.debugEnabled) {
                Log.d("Viola", "Unable to crop the face, please check exception for details. skipping face.");
            }
            return null;
        }
        String skipMessage = "The face size{" + facePercent + "} is below minimum threshold value{" + minFacePercent
                + "}, skipping face.";
        Intrinsics.checkNotNullParameter(skipMessage, "message");
        if (AppHelper.debugEnabled) {
            Log.d("Viola", skipMessage);
        }
        return null;
    }

    /**
     * Maps a zero-based ordinal to the 1-based algorithm value: 0 gives 1, 2 gives 3, and any
     * ordinal outside 0 to 2 falls back to 1.
     */
    public static int parseCropAlgorithm(int v) {
        int[] values = {1, 2, 3};
        int len = values.length;
        int i = 0;
        while (i < len) {
            var value = values[i];
            var ordinal = value - 1;
            if (value == 0) {
                throw null;
            } else if (ordinal == v) {
                return value;
            } else {
                i++;
            }
        }
        return 1;
    }

    /**
     * Translates a platform image format code into the ImageFormat enum, with -1 meaning a bitmap
     * and any unlisted code becoming UNKNOWN_FORMAT, then builds the frame from the populated
     * builder.
     */
    public static ImageFrame buildImageFrame(int format, int rotation) {
        var builder = new BillingEventReporter();
        ImageFormat bufferFormat;

        if (format == -1) {
            bufferFormat = ImageFormat.BITMAP;
        } else if (format == 17) {
            bufferFormat = ImageFormat.NV21;
        } else if (format == 35) {
            bufferFormat = ImageFormat.YUV_420_888;
        } else if (format == 842094169) {
            bufferFormat = ImageFormat.YV12;
        } else if (format == 16) {
            bufferFormat = ImageFormat.NV16;
        } else {
            bufferFormat = ImageFormat.UNKNOWN_FORMAT;
        }

        builder.format = bufferFormat;
        // The mask clears the sign bit, so a rotation of 90 is kept while -1 becomes
        // Integer.MAX_VALUE.
        builder.rotation = Integer.valueOf(rotation).intValue() & 0x7fffffff;
        return new ImageFrame(builder);
    }

    public static void updateAdDebugLogging(Context context) {
        Object lock = AdDebugState.lock;
        // Work is done only when the feature flag is on, the device's development settings switch
        // reads nonzero, and debug logging is not already enabled; in every other case the method
        // returns without side effects.
        if ((Boolean) FeatureFlags.adDebugLogging.get()) {
            int developmentSettings;
            try {
                // A failure reading the global setting is logged and ends the call, so enablement
                // is never changed on an unreadable setting.
                developmentSettings = Settings.Global.getInt(context.getContentResolver(),
                        "development_settings_enabled", 0);
            } catch (Exception e) {
                AdLogger.warn("Fail to determine debug setting.", e);
                return;
            }
            if (developmentSettings != 0) {
                boolean enabled;
                // The enabled flag is read under AdDebugState.lock so the check sees the value
                // other threads last wrote under that lock.
                synchronized (AdDebugState.lock) {
                    enabled = AdDebugState.enabled;
                }
                if (!enabled) {
                    AdDebugConfig update = new AdDebugLogUpdater(context).updateEnablement();
                    AdLogger.info("Updating ad debug logging enablement.");
                    // The update result is only handed to Diagnostics for failure logging; this
                    // method does not wait for it.
                    Diagnostics.logOnFailure(update, "AdDebugLogUpdater.updateEnablement");
                    return;
                }
            }
        }
    }

    // Last element of the progression from start towards end with the given step.
    public static final int alignToStep(int start, int end, int step) {
        // A zero step throws; an empty progression (start not before end for a positive step, or
        // not after it for a negative one) returns end unchanged. Example with a positive step:
        // start 1, end 10, step 4 gives diff 1 and returns 9, the last of 1, 5, 9.
        if (step <= 0) {
            if (step < 0) {
                if (start > end) {
                    // For a negative step the end is raised instead: start 10, end 1, step -4
                    // gives diff 1 and returns 2, the last of 10, 6, 2.
                    int first = -step;
                    int startMod = start % first;
                    // Each remainder is shifted into [0, step) before differencing, because Java's
                    // % keeps the sign of the dividend and negative bounds would otherwise
                    // miscount.
                    int positiveStart = startMod < 0 ? startMod + first : startMod;
                    int endMod = end % first;
                    int diff = (positiveStart - (endMod < 0 ? endMod + first : endMod)) % first;
                    end += diff < 0 ? diff + first : diff;
                }
            } else {
                throw new IllegalArgumentException("Step is zero.");
            }
        } else if (start < end) {
            int endMod = end % step;
            int positiveEnd = endMod < 0 ? endMod + step : endMod;
            int startMod = start % step;
            int diff = (positiveEnd - (startMod < 0 ? startMod + step : startMod)) % step;
            end -= diff < 0 ? diff + step : diff;
        }
        return end;
    }

    @Override
    public Object getThreadLocalValue() {
        // Returns a snapshot of the calling thread's ThreadState, so the value depends on which
        // thread invokes it.
        return ((ThreadState) ThreadStateHolder.current.get()).snapshot();
    }

    @Override
    public Object apply(Object model) {
        // Unwraps the model from its holder; any other argument type fails the cast.
        return ((ModelHolder) model).getModel();
    }

    @Override
    public byte[] copyRange(byte[] data, int start, int end) {
        return Arrays.copyOfRange(data, start, start + end);
    }

    @Override
    public void onFailure(Exception e) {
        // A failure is only logged under the MobileVisionBase tag; nothing is rethrown.
        MobileVisionBase.LOGGER.d("MobileVisionBase", "Error preloading model resource", e);
    }

    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 returns start, 1 returns end, and lerp(10, 20, 0.25) is 12.5.
        return (fraction * end) + ((1.0f - fraction) * start);
    }

    /**
     * Euclidean distance between the two points via Math.hypot: (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.hypot(x, y);
    }

    /**
     * Lists the four corners as x, y pairs in the order top-left, top-right, bottom-right,
     * bottom-left; boundsOf reads the same layout back into a rectangle.
     */
    public static float[] rectToCorners(RectF rect) {
        float[] retv = new float[8];

        retv[0] = rect.left;
        retv[1] = rect.top;
        retv[2] = rect.right;
        retv[3] = rect.top;
        retv[4] = rect.right;
        retv[5] = rect.bottom;
        retv[6] = rect.left;
        retv[7] = rect.bottom;
        return retv;
    }

    /**
     * Walks the array as x, y pairs, rounding each coordinate to one decimal (3.14159 becomes 3.1)
     * before widening the box; a trailing unpaired value is never read.
     */
    public static RectF boundsOf(float[] points) {
        RectF rect = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY,
                Float.NEGATIVE_INFINITY);

        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10.0F) / 10.0F;
            float y = Math.round(points[i] * 10.0F) / 10.0F;
            rect.left = x < rect.left ? x : rect.left;
            rect.top = y < rect.top ? y : rect.top;
            rect.right = x > rect.right ? x : rect.right;
            rect.bottom = y > rect.bottom ? y : rect.bottom;
        }
        // sort() swaps edges that are inverted, which also covers an empty array whose edges are
        // still the starting infinities.
        rect.sort();
        return rect;
    }

    public static final long floorModLong(long value, long modulus) {
        // Result lies in [0, modulus) for positive modulus, e.g. (-7, 3) → 2. A modulus of zero
        // throws ArithmeticException.
        long remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    /**
     * Only the children are searched, each through its own findViewById, which covers that child's
     * subtree; the view itself is never matched, a non-ViewGroup always yields null, and the first
     * child in index order wins.
     */
    public static View findViewByIdRecursive(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();

            for (int i = 0; i < count; ++i) {
                View inner = group.getChildAt(i).findViewById(id);
                if (inner != null) {
                    return inner;
                }
            }
        }

        return null;
    }

    public static final Iterator arrayIterator(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return ArrayIteratorKt.iterator(array);
    }

    public static final Lazy lazy(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    /**
     * NaN throws; values beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE (3e9 gives
     * MAX_VALUE); otherwise Math.round rounds half up, so 2.5 gives 3 and -2.5 gives -2.
     */
    public static final int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return value > 2.147483647E9D ? Integer.MAX_VALUE
                : value < -2.147483648E9D ? Integer.MIN_VALUE : (int) Math.round(value);
    }

    /**
     * Scrambles the bits by a multiply, a left rotation by 15 and a second multiply, each keeping
     * only the low 32 bits.
     */
    public static int hashMix(int hash) {
        hash *= -862048943L;
        hash = (int) ((long) Integer.rotateLeft(hash, 15) * 461845907L);
        return hash;
    }

    /**
     * A null object hashes as 0 before mixing, and since both steps are multiplies and a rotation,
     * hashOf(null) is 0.
     */
    public static int hashOf(Object obj) {
        int hash;
        if (obj == null) {
            hash = 0;
        } else {
            hash = obj.hashCode();
        }

        return hashMix(hash);
    }

    /**
     * Static flags and handles cache the reflective lookups for all instances, so each lookup runs
     * at most once per process.
     */
    public static boolean setFrameFetched;

    public static Method setFrameMethod;

    public void setFrameCompat(View view, int l, int t, int r, int b) {
        // The flag is set even when the lookup fails, so a missing setFrame is logged once and
        // never searched for again; the call then does nothing.
        if (!setFrameFetched) {
            try {
                Class[] parameterTypes = new Class[4];
                parameterTypes[0] = Integer.TYPE;
                parameterTypes[1] = Integer.TYPE;
                parameterTypes[2] = Integer.TYPE;
                parameterTypes[3] = Integer.TYPE;
                setFrameMethod = View.class.getDeclaredMethod("setFrame", parameterTypes);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }

            setFrameFetched = true;
        }

        if (setFrameMethod != null) {
            try {
                // An IllegalAccessException is ignored, while an exception thrown inside setFrame
                // is rethrown as a RuntimeException wrapping its cause.
                setFrameMethod.invoke(view, l, t, r, b);
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }

        }

    }

    public static boolean viewFlagsFetched;
    public static Field viewFlagsField;

    // Replaces the visibility bits of the view's flags.
    public void updateViewFlags(View view, int viewFlags) {
        // Uses the same lookup-once pattern as setFrameCompat with its own static flag and field
        // handle.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }

            viewFlagsFetched = true;
        }

        if (viewFlagsField != null) {
            try {
                int oldViewFlags = viewFlagsField.getInt(view);
                // Bits 0xc are cleared from the old flags and the new value is ORed in: old 0x1c
                // with new 0x8 becomes 0x18. Bits of viewFlags outside 0xc are also ORed in, so
                // callers pass only those two bits.
                viewFlagsField.setInt(view, viewFlags | oldViewFlags & ~0xc);
            } catch (IllegalAccessException e) {
            }

        }
    }

    // Writes a field header with a length placeholder and returns the position after it.
    public static int beginHeader(Parcel parcel, int fieldId) {
        // Fields with a fixed payload put the byte count in the upper 16 bits (4 for ints, 8 for
        // longs, as in writeIntField and writeLongField); here the upper half is all ones and the
        // real length follows in the next int, written as 0 for now.
        parcel.writeInt(fieldId | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    // Fills in the length placeholder written by beginHeader.
    public static void finishHeader(Parcel parcel, int start) {
        // The returned start sits just past the placeholder, so start - 4 is where the length
        // goes: a body running from 8 to 28 writes 20 at position 4, and the position is restored
        // to 28 for the next field.
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Checks the permission for this process's own pid, uid and package name.
        return checkAppPermission(context, permission, android.os.Process.myPid(), android.os.Process.myUid(),
                context.getPackageName());
    }

    /**
     * Returns 0 when granted, -1 when the permission itself is denied or the uid has no package,
     * and -2 when the permission is held but its app op is not allowed.
     */
    public static int checkAppPermission(Context context, String permission, int pid, int uid, String packageName) {
        if (context.checkPermission(permission, pid, uid) == -1) {
            return -1;
        } else {
            // Before API 23 no app op is looked up, so the answer rests on checkPermission alone.
            String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManagerCompat.permissionToOp(permission) : null;
            if (op == null) {
                return 0;
            } else {
                if (packageName == null) {
                    // With no package given, the first package registered for the uid is used.
                    String[] packages = context.getPackageManager().getPackagesForUid(uid);
                    if (packages != null && packages.length > 0) {
                        packageName = packages[0];
                    } else {
                        return -1;
                    }
                }

                int mode;
                // When checking this app itself on API 29 and above, the op is checked for the
                // calling uid and, if that is allowed, again for this app's op package; a mode of
                // 0 is AppOpsManager.MODE_ALLOWED.
                if (android.os.Process.myUid() == uid && ObjectsCompat.equals(context.getPackageName(), packageName)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = context.getSystemService(AppOpsManager.class);
                        mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
                        if (mode == 0) {
                            mode = manager.checkOpNoThrow(op, uid,
                                    context.getOpPackageName());
                        }

                    } else {
                        // Elsewhere the op is noted as a proxy op for the package.
                        mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                    }

                } else {
                    mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
                }

                int result;
                if (mode == 0) {
                    result = 0;
                } else {
                    result = -2;
                }

                return result;
            }
        }
    }

    @Override
    public Object getService(ComponentContainer cc) {
        // Builds the provider around the FaceDetectorComponent fetched from the component
        // container.
        return new ServiceRegistry.Provider(cc.get(FaceDetectorComponent.class));
    }

    /**
     * Treats the arrays as parallel key and value lists and returns the value at the first
     * matching key, with a null key matching only a null entry: "b" in {"a", "b"} with {"x", "y"}
     * gives "y". Entries past the shorter array are ignored, and no match gives null.
     */
    public static String findMappedValue(String key, String[] from, String[] to) {
        int length = Math.min(from.length, to.length);
        for (int i = 0; i < length; i++) {
            if (key == null && from[i] == null) {
                return to[i];
            }
            if (key != null && key.equals(from[i]))
                return to[i];
        }
        return null;
    }

    public static StatsEvent newNamedInstance(String classOfT) {
        return new StatsEvent(classOfT);
    }

    public static void requireSet(Object obj, Class<?> cls) {
        if (obj == null) {
            // String.valueOf makes the message read "null must be set" when the class has no
            // canonical name, as anonymous and local classes do.
            throw new IllegalStateException(String.valueOf(cls.getCanonicalName()).concat(" must be set"));
        }
    }

    // Writes a presence marker and the parcelable's size ahead of its data.
    public static void writeParcelableWithSize(Parcel parcel, Parcelable parcelable, int i) {
        // The int written first is a placeholder: once the parcelable has written itself, the
        // position rewinds and the placeholder is overwritten with the byte count of its data.
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        parcelable.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    public static void writeBundleField(Parcel parcel, int i, Bundle bundle) {
        // A null value writes nothing, so the field is simply absent from the parcel; the other
        // nullable writers below follow the same rule.
        if (bundle == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishHeader(parcel, beginHeader);
    }

    public static void writeIntField(Parcel parcel, int i, int i2) {
        // The upper bits hold the payload size of 4 bytes, so no length int is needed; floats and
        // booleans use the same tag, booleans stored as 1 or 0.
        parcel.writeInt(i | 262144);
        parcel.writeInt(i2);
    }

    public static void writeLongField(Parcel parcel, int i, long j) {
        // The upper bits hold a payload size of 8 bytes for the long that follows.
        parcel.writeInt(i | 524288);
        parcel.writeLong(j);
    }

    public static void writeFloatField(Parcel parcel, int i, float f) {
        parcel.writeInt(i | 262144);
        parcel.writeFloat(f);
    }

    public static void writeBooleanField(Parcel parcel, int i, boolean z) {
        parcel.writeInt(i | 262144);
        parcel.writeInt(z ? 1 : 0);
    }

    public static void writeBinderField(Parcel parcel, int i, IBinder binder) {
        if (binder == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, beginHeader);
    }

    public static void writeIntArrayField(Parcel parcel, int i, int[] iArr) {
        if (iArr == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeIntArray(iArr);
        finishHeader(parcel, beginHeader);
    }

    public static void writeByteArrayField(Parcel parcel, int i, byte[] bArr) {
        if (bArr == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeByteArray(bArr);
        finishHeader(parcel, beginHeader);
    }

    public static void writeByteArrayArrayField(Parcel parcel, int i, byte[][] bArr) {
        if (bArr == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        int length = bArr.length;
        // The element count comes first, followed by each array in order, all inside one
        // length-prefixed field.
        parcel.writeInt(length);
        for (int i2 = 0; i2 < length; i2++) {
            parcel.writeByteArray(bArr[i2]);
        }
        finishHeader(parcel, beginHeader);
    }

    public static void writeStringArrayField(Parcel parcel, int i, String[] strArr) {
        if (strArr == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeStringArray(strArr);
        finishHeader(parcel, beginHeader);
    }

    public static void writeStringListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeStringList(list);
        finishHeader(parcel, beginHeader);
    }

    public static void writeParcelableArrayField(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        int length = parcelableArr.length;
        // Each element is written as 0 when null, otherwise as its byte count and data through
        // writeParcelableWithSize.
        parcel.writeInt(length);
        for (Parcelable parcelable : parcelableArr) {
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, i2);
            }
        }
        finishHeader(parcel, beginHeader);
    }

    public static void writeStringField(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, beginHeader);
    }

    public static void writeParcelableField(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        finishHeader(parcel, beginHeader);
    }

    public static void writeLongObjectField(Parcel parcel, int i, Long l) {
        if (l == null) {
            return;
        }
        // Identical to writeLongField for a non-null value; a null Long leaves the field out.
        parcel.writeInt(i | 524288);
        parcel.writeLong(l);
    }

    public static void writeParcelableListField(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int beginHeader = beginHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        // Same per-element layout as writeParcelableArrayField, except the write flags are always
        // 0.
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, parcelable, 0);
            }
        }
        finishHeader(parcel, beginHeader);
    }

    // Dagger's Preconditions.checkNotNull: the reference itself, or a NullPointerException.
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object requireProvided(Object obj) {
        // Throws NullPointerException carrying this message when obj is null; otherwise returns
        // obj itself.
        Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
        return obj;
    }
}
