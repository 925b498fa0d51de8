/*
 * Binds a list of SwapImage entries to home-style grid cells. Each bind starts a Glide load whose
 * listener hides the cell's loading animation, fills the label and pro badge, and attaches a
 * StyleClickListener. That listener reads the adapter's context and its shared swapItem, so both
 * fields must be set before any row is tapped.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class HomeStyleAdapter extends RecyclerView.Adapter {

    public Context context;

    public ArrayList<SwapImage> items;

    /**
     * The whole item that every row's click sends on in serialised form, together with that row's
     * position.
     */
    public SwapItem swapItem;

    public HomeStyleAdapter(ArrayList<SwapImage> images, Context context, SwapItem swapItem) {
        this.items = images;
        this.context = context;
        this.swapItem = swapItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_style, parent, false);
        return new HomeStyleViewHolder(inflate);
    }

    public static final class HomeStyleViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView image;
        public TextView labelText;
        public ImageView proBadge;
        public LottieAnimationView progressBar;

        public HomeStyleViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_img);
            this.labelText = view.findViewById(R.id.tv_flag);
            this.proBadge = view.findViewById(R.id.iv_pro);
            this.progressBar = view.findViewById(R.id.lottie_loading);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HomeStyleViewHolder holder2 = (HomeStyleViewHolder) holder;
        SwapImage swapImage = this.items.get(position);
        // The listener has to be set before into(), which builds and starts the request; a
        // listener added afterwards would not be part of it.
        RequestBuilder<Drawable> load = Glide.with(this.context).load(swapImage.img_url);
        load.listener(new HomeImageLoadListener(holder2));
        load.into(holder2.image);
        holder2.labelText.setText(swapImage.label);
        // 0 and 8 are View.VISIBLE and View.GONE. Every bind sets the badge one way or the other,
        // so a recycled cell never keeps the previous item's badge.
        holder2.proBadge.setVisibility(swapImage.pro ? 0 : 8);
        // label must be non-null here; an empty label removes the text view from the layout
        // instead of showing a blank strip.
        if (swapImage.label.isEmpty()) {
            holder2.labelText.setVisibility(8);
        } else {
            holder2.labelText.setVisibility(0);
        }
        // Replaced on every bind with this row's item and its bind-time position, which later
        // becomes the "pos" extra.
        holder2.itemView.setOnClickListener(new StyleClickListener(this, swapImage, position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
