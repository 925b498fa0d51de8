/*
 * Shows the templates (SwapImage entries) of one SwapItem as tiles sized from the screen width.
 * Each tile has a Glide thumbnail that fades in, a loading animation, an optional label and a pro
 * badge. Each tile also gets a PressScaler touch effect and a TemplateClickListener, which decides
 * on tap whether to open the face screen directly or go through premium handling. The screen width
 * is read once in the constructor and reused for every tile.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;

import java.util.ArrayList;

import app.util.PressScaler;
import app.util.ScaleTouchListener;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    public ArrayList<SwapImage> items;
    public SwapItem swapItem;
    /**
     * Display width in pixels, measured once in the constructor; this adapter does not pick up
     * later size changes such as rotation.
     */
    public int screenWidth;

    public final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LottieAnimationView animationView;
        public TextView labelView;
        public ImageView proView;

        public TemplateViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.ivTemplate);
            animationView = view.findViewById(R.id.lottie_loading);
            labelView = view.findViewById(R.id.tv_flag);
            proView = view.findViewById(R.id.ivPremium);
        }
    }

    public TemplateAdapter(FragmentActivity activity, ArrayList arrayList, SwapItem swapItem) {
        this.activity = activity;
        this.items = arrayList;
        this.swapItem = swapItem;
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        return new TemplateViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        // Each tile is half the screen wide with a 2:3 aspect ratio.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) templateViewHolder.imageView.getLayoutParams();
        // Example: a screen 1080 px wide gives tiles 540 px wide and 810 px high. Integer division
        // drops an odd pixel, so a 1081 px screen also gives 540.
        int tileWidth = this.screenWidth / 2;
        layoutParams.height = (int) (((double) tileWidth) * 1.5d);
        layoutParams.width = tileWidth;
        templateViewHolder.itemView.setLayoutParams(layoutParams);
        RequestBuilder<Drawable> request = Glide.with(this.activity).load(this.items.get(i).img_url);
        // ThumbnailLoadListener hides this holder's loading animation once the load succeeds or
        // fails.
        request.listener(new ThumbnailLoadListener(templateViewHolder));
        request.into(templateViewHolder.imageView);

        // Alpha is reset to 0 before the fade, so a recycled view that was fully visible fades in
        // again for the new image.
        templateViewHolder.imageView.setAlpha(0.0f);
        templateViewHolder.imageView.animate().alpha(1.0f).setDuration(200).start();

        if (TextUtils.isEmpty(this.items.get(i).label)) {
            templateViewHolder.labelView.setVisibility(View.GONE);
        } else {
            templateViewHolder.labelView.setVisibility(View.VISIBLE);
            templateViewHolder.labelView.setText(this.items.get(i).label);
        }

        if (this.items.get(i).pro) {
            templateViewHolder.proView.setVisibility(View.VISIBLE);
        } else {
            templateViewHolder.proView.setVisibility(View.GONE);
        }

        View itemView = templateViewHolder.itemView;
        PressScaler scaler = new PressScaler(itemView);
        // The scaler holds the view through a reference that is checked before each use, so
        // listeners are attached only while the view is still available.
        if (scaler.viewRef.get() != null) {
            scaler.viewRef.get().setOnTouchListener(new ScaleTouchListener(scaler));
        }
        scaler.mode = 1;
        scaler.paddingDp = 6.0f;
        scaler.downDuration = 50L;
        scaler.upDuration = 125L;
        scaler.upInterpolator = scaler.downInterpolator = PressScaler.DEFAULT_INTERPOLATOR;
        // Made on every bind so that the position matches the row currently in this holder.
        TemplateClickListener clickListener = new TemplateClickListener(this, i);
        if (scaler.viewRef.get() != null) {
            scaler.viewRef.get().setOnClickListener(clickListener);
        }
    }
}
