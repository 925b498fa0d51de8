/*
 * Binds each SwapItem category to a card with five preview images, a category name and an optional
 * flag label; tapping a card opens the category list through CategoryClickListener. The images
 * come from the first five entries of the item's image_list and are loaded with Glide using full
 * disk caching. The flag text is taken from the first image's label only.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.android.material.imageview.ShapeableImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public final class HomeDiscoverAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<SwapItem> items;

    /**
     * The five image views run image0 to image4 and match image_list indices 0 to 4 in
     * onBindViewHolder.
     */
    public final class HomeDiscoverViewHolder extends RecyclerView.ViewHolder {
        public TextView flagView;
        public LinearLayout flagLayout;
        public ShapeableImageView image4;
        public ShapeableImageView image3;
        public ShapeableImageView image2;
        public ShapeableImageView image1;
        public ShapeableImageView image0;
        public TextView nameView;

        public HomeDiscoverViewHolder(View view) {
            super(view);
            image0 = view.findViewById(R.id.iv_img0);
            this.image1 = view.findViewById(R.id.iv_img1);
            this.image2 = view.findViewById(R.id.iv_img2);
            this.image3 = view.findViewById(R.id.iv_img3);
            this.image4 = view.findViewById(R.id.iv_img4);
            this.nameView = view.findViewById(R.id.tv_name);
            this.flagLayout = view.findViewById(R.id.ly_flag);
            this.flagView = view.findViewById(R.id.tv_flag);
        }
    }

    public HomeDiscoverAdapter(Context context, ArrayList<SwapItem> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeDiscoverViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_discover, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeDiscoverViewHolder homeDiscoverViewHolder = (HomeDiscoverViewHolder) viewHolder;

        // Every item needs at least five entries in image_list; with fewer, one of the get calls
        // below throws IndexOutOfBoundsException and the bind fails.
        String label = this.items.get(i).image_list.get(0).label;
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).image_list.get(0).img_url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(homeDiscoverViewHolder.image0);
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).image_list.get(1).img_url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(homeDiscoverViewHolder.image1);
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).image_list.get(2).img_url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(homeDiscoverViewHolder.image2);
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).image_list.get(3).img_url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(homeDiscoverViewHolder.image3);
        ((RequestBuilder) Glide.with(this.context).load(this.items.get(i).image_list.get(4).img_url).diskCacheStrategy(DiskCacheStrategy.ALL)).into(homeDiscoverViewHolder.image4);
        // TextUtils.isEmpty treats both null and "" as empty, so a missing label hides the flag.
        // The else branch sets VISIBLE explicitly because a recycled holder may have been hidden
        // by an earlier bind.
        if (TextUtils.isEmpty(label)) {
            homeDiscoverViewHolder.flagLayout.setVisibility(View.GONE);
        } else {
            homeDiscoverViewHolder.flagLayout.setVisibility(View.VISIBLE);
            homeDiscoverViewHolder.flagView.setText(this.items.get(i).image_list.get(0).label);
        }
        homeDiscoverViewHolder.nameView.setText(this.items.get(i).category_name);
        // A new listener is made on every bind so that its captured position matches the row now
        // shown in the recycled holder.
        homeDiscoverViewHolder.itemView.setOnClickListener(new CategoryClickListener(this, i));
    }
}
