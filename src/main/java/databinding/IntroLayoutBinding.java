package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of fragment_intro, written by hand (the generated class is not in the tree). It
 * holds the views IntroFragment reads.
 */
public final class IntroLayoutBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final TextView descriptionText;

    public IntroLayoutBinding(ConstraintLayout root, TextView btnNext, ImageView ivImg, ConstraintLayout lyBottom, RecyclerView recyclerView, ConstraintLayout rootLayout, TextView tvDesc, TextView tvTitle) {
        this.root = root;
        this.image = ivImg;
        this.recyclerView = recyclerView;
        this.descriptionText = tvDesc;
    }
}
