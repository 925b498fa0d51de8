/*
 * Looks up the generate screen's views once by id and keeps them in public fields for
 * GenerateFaceActivity and its listeners. inflate builds the layout without attaching it to any
 * parent. The caller must install getRoot() as the content view before any field's view appears on
 * screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmevan.deepface.faceswap.reface.R;

/**
 * View binding of activity_generate_face, written by hand (the generated class is not in the tree).
 * It holds the views GenerateFaceActivity and its listeners use.
 */
public final class ActivityGenerateFaceBinding {
    /**
     * Private with a getter, unlike the view fields.
     */
    private final LinearLayout root;
    public final View btnBack;
    public final TextView tvTitle;
    public final View previewLayout;
    public final ImageView ivPreviewImg;
    public final View generatingView;
    public final View resultLayout;
    public final ImageView ivPreviewMask;
    public final ImageView ivPreviewImgSimple;
    public final View generatingLayout;
    public final ImageView ivFace;
    public final View lyLoading;
    public final View lyRetry;
    public final View lyUnlock;
    public final View resultOptions;
    public final View btnCompare;
    public final View resultActions;
    public final View btnChangeOrigin;
    public final View btnSave;

    /**
     * Each findViewById returns null for an id missing from the layout. Nothing is checked here,
     * so a missing view shows up only when a caller uses that field.
     */
    private ActivityGenerateFaceBinding(LinearLayout root) {
        this.root = root;
        btnBack = root.findViewById(R.id.btn_back);
        tvTitle = root.findViewById(R.id.tv_title);
        previewLayout = root.findViewById(R.id.ly_preview);
        ivPreviewImg = root.findViewById(R.id.iv_preview_img);
        generatingView = root.findViewById(R.id.generating_view);
        resultLayout = root.findViewById(R.id.ly_result);
        ivPreviewMask = root.findViewById(R.id.iv_preview_mask);
        ivPreviewImgSimple = root.findViewById(R.id.iv_preview_img_simple);
        generatingLayout = root.findViewById(R.id.ly_generating);
        ivFace = root.findViewById(R.id.iv_face);
        lyLoading = root.findViewById(R.id.ly_loading);
        lyRetry = root.findViewById(R.id.ly_retry);
        lyUnlock = root.findViewById(R.id.ly_unlock);
        resultOptions = root.findViewById(R.id.ly_result_options);
        btnCompare = root.findViewById(R.id.btn_compare);
        resultActions = root.findViewById(R.id.ly_result_actions);
        btnChangeOrigin = root.findViewById(R.id.btn_change_origin);
        btnSave = root.findViewById(R.id.btn_save);
    }

    public static ActivityGenerateFaceBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and not attached, so the root's layout parameters come from
        // the layout alone. The cast requires the layout's root to be a LinearLayout, otherwise it
        // throws ClassCastException.
        return new ActivityGenerateFaceBinding((LinearLayout) inflater.inflate(R.layout.activity_generate_face, null, false));
    }

    public LinearLayout getRoot() {
        return root;
    }
}
