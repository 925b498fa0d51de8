/*
 * Binds SelectImageActivity.allImages to the photo grid: each cell loads its photo's URI with
 * Glide and shows the tick only when the entry is selected. The list is read on every call, so any
 * change to it needs a notify call before the grid shows it.
 */
package com.selmevan.deepface.faceswap.reface.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.ImageInfo;

/**
 * The picker's photo grid over SelectImageActivity.allImages; a checked photo shows its tick.
 * Taps are handled by SelectImageActivity.ImageViewHolder.
 */
public final class GalleryAdapter extends RecyclerView.Adapter<SelectImageActivity.ImageViewHolder> {
    public final SelectImageActivity activity;

    public GalleryAdapter(SelectImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public SelectImageActivity.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ImageViewHolder is an inner class, so it is created on the activity instance.
        return activity.new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gallery_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectImageActivity.ImageViewHolder holder, int position) {
        ImageInfo info = activity.allImages.get(position);
        Glide.with(activity).load(info.getUri()).into(holder.thumbnail);
        // GONE is set as well as VISIBLE because cells are recycled; otherwise a reused cell could
        // keep the tick from another photo.
        holder.checkIcon.setVisibility(info.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return activity.allImages.size();
    }
}
