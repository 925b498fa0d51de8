/*
 * Shows a list of image URL strings as intro cells. Each URL is loaded by Glide into the cell's
 * ImageView with an IntroLoadListener, which clears the cell's two loading views once the image
 * arrives. The list is held by reference, so changes to it show only after the caller notifies the
 * adapter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.selmevan.deepface.faceswap.reface.R;

import java.util.ArrayList;

public final class IntroStyleAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<String> items;

    public IntroStyleAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.items = images;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    public final class IntroStyleViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progressBar;
        public LottieAnimationView lottieView;

        public IntroStyleViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv_img);
            this.progressBar = view.findViewById(R.id.progress_bar);
            this.lottieView = view.findViewById(R.id.lottie_loading);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The string is the system service name for LayoutInflater. The adapter's own context is
        // used here rather than the parent's.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        View inflate = layoutInflater.inflate(R.layout.item_intro_style, parent, false);
        return new IntroStyleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IntroStyleViewHolder holder2 = (IntroStyleViewHolder) holder;
        String str = this.items.get(position);
        RequestBuilder<Drawable> load = Glide.with(this.context).load(str);
        // addListener appends to any listeners already on the request, where listener() would
        // replace them.
        load.addListener(new IntroLoadListener(holder2));
        load.into(holder2.image);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
