/*
 * Shows the chosen ImageInfo images as thumbnails, each with a remove button that reports the
 * row's position to a SelectImageRefCallback. The adapter itself never changes the list when the
 * button is tapped.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.ImageInfo;

import java.util.List;

import app.listeners.SelectImageRefCallback;

public final class SelectedImageAdapter extends RecyclerView.Adapter {
    public SelectImageRefCallback callback;

    public Context context;
    public List<ImageInfo> images;

    public SelectedImageAdapter(Context context, List<ImageInfo> path, SelectImageRefCallback callback) {
        this.context = context;
        this.images = path;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedImageViewHolder(LayoutInflater.from(context).inflate(R.layout.list_image, parent, false));
    }

    public final class SelectedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView removeButton;
        public ImageView image;

        public SelectedImageViewHolder(View itemView) {
            super(itemView);
            removeButton = itemView.findViewById(R.id.cardRemove);
            image = itemView.findViewById(R.id.imgs);
            // Set once per holder. The position is read at tap time, so it follows moves and
            // removals without a rebind.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is -1 (RecyclerView.NO_POSITION) while the row is being
                    // removed or before layout, and the callback receives that value as is.
                    callback.onClick(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedImageViewHolder removeImageViewHolder = (SelectedImageViewHolder) holder;
        Glide.with(context).load(images.get(position).getUri()).into(removeImageViewHolder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

}
