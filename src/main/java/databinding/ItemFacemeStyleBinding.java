package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of item_faceme_style, written by hand (the generated class is not in the tree). It
 * holds the views GenerateRandomAdapter and RandomSwap read.
 */
public final class ItemFacemeStyleBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivPreviewBlur;
    public final ImageView ivResultImg;
    public final LinearLayout lyGenerating;
    public final LinearLayout lyRetry;
    public final ImageView lySave;
    public final ProgressBar progressBar;

    public ItemFacemeStyleBinding(ConstraintLayout rootView, ImageView ivPreviewBlur, ImageView ivResultImg, LinearLayout lyGenerating, LinearLayout lyRetry, ImageView lySave, ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivPreviewBlur = ivPreviewBlur;
        this.ivResultImg = ivResultImg;
        this.lyGenerating = lyGenerating;
        this.lyRetry = lyRetry;
        this.lySave = lySave;
        this.progressBar = progressBar;
    }
}
