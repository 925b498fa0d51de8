/*
 * Holds the face-check screen's views, which the caller finds and passes in together, in public
 * final fields.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of activity_face_analysis, written by hand (the generated class is not in the
 * tree). It holds the views FaceDetectActivity reads.
 */
public final class FaceDetectBinding {
    public final RelativeLayout root;
    public final FrameLayout adContainer;
    public final ImageView btnBack;
    public final ImageView imgViewPickCanvas;
    public final ShapeableImageView ivFace;
    public final LottieAnimationView lottieFace;
    public final LottieAnimationView lottieScan;
    public final SeekBar progressBar;

    /**
     * Does no lookups or null checks, so a view missing from the layout arrives as a null field.
     * Arguments must follow the declared order, and because several share a type (two
     * LottieAnimationViews, two ImageViews) a swapped pair still compiles.
     */
    public FaceDetectBinding(RelativeLayout root, FrameLayout adContainer, ImageView btnBack, ImageView imgViewPickCanvas, ShapeableImageView ivFace, LottieAnimationView lottieFace, LottieAnimationView lottieScan, SeekBar progressBar) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnBack = btnBack;
        this.imgViewPickCanvas = imgViewPickCanvas;
        this.ivFace = ivFace;
        this.lottieFace = lottieFace;
        this.lottieScan = lottieScan;
        this.progressBar = progressBar;
    }
}
