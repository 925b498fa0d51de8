/*
 * Binds SwapImage entries to the all-styles grid. Each cell gets its image through Glide with an
 * ImageLoadListener that hides the cell's ProgressBar when the request ends, plus a label and a
 * pro badge. Unlike the home adapter, this one attaches no click handler, so taps on cells are not
 * handled here.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.SwapImage;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public final class StyleAllAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SwapImage> items;

    public StyleAllAdapter(Context context, ArrayList<SwapImage> images) {
        this.context = context;
        this.items = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_style, parent, false);
        return new StyleAllViewHolder(inflate);
    }

    /**
     * Static, so holders carry no adapter reference; ImageLoadListener reaches the ProgressBar
     * through this holder.
     */
    public static final class StyleAllViewHolder extends RecyclerView.ViewHolder {
        public ShapeableImageView image;
        public ImageView proBadge;
        public TextView label;
        public ProgressBar progressBar;

        public StyleAllViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_img);
            this.proBadge = view.findViewById(R.id.iv_pro);
            this.label = view.findViewById(R.id.tv_flag);
            this.progressBar = view.findViewById(R.id.progress_bar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StyleAllViewHolder holder2 = (StyleAllViewHolder) holder;
        SwapImage swapImage = this.items.get(position);
        RequestBuilder<Drawable> load = Glide.with(this.context).load(swapImage.img_url);
        // Added before into(), because into() builds and starts the request with whatever
        // listeners are set so far.
        load.addListener(new ImageLoadListener(holder2));
        load.into(holder2.image);
        holder2.label.setText(swapImage.label);
        // 0 is View.VISIBLE and 8 is View.GONE. Setting the badge in both cases on every bind
        // clears whatever a recycled cell showed before.
        holder2.proBadge.setVisibility(swapImage.pro ? 0 : 8);
        // label must be non-null; an empty string hides the text view.
        if (swapImage.label.equals("")) {
            holder2.label.setVisibility(8);
        } else {
            holder2.label.setVisibility(0);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
