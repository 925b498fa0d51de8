/*
 * Shows a list of folders (ImageDir entries) as rows, each with a thumbnail loaded by Glide, the
 * folder name and its item count. Tapping a row hides the picker views of the activity reached
 * through the listener, then asks that activity to load the images at the tapped position. The
 * listener passed in must be a SelectImageHolder, because the click handler casts it. The list is
 * read by index on every bind, so it must stay in step with getItemCount.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.ImageDir;

import java.util.ArrayList;

import app.listeners.SelectImageHolder;

public final class AudioFolderAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ImageDir> audioFolders;
    /**
     * Stored as the interface type but used only after a cast to SelectImageHolder in the click
     * handler, so any other implementation fails with ClassCastException on the first tap.
     */
    public AudioFolderListener listener;

    public interface AudioFolderListener {
    }

    public final class AudioFolderViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView countView;
        public TextView nameView;
        public ImageView imageView;

        public AudioFolderViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.llMain);
            this.countView = (TextView) view.findViewById(R.id.txtTotalAudios);
            this.nameView = (TextView) view.findViewById(R.id.txtAudioName);
            this.imageView = (ImageView) view.findViewById(R.id.img);
            // The click listener is set once per holder, not on every bind, so it reads the
            // adapter position at click time instead of capturing one.
            this.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    AudioFolderListener folderListener = AudioFolderAdapter.this.listener;
                    int adapterPosition = getAdapterPosition();
                    SelectImageHolder holder = (SelectImageHolder) folderListener;
                    // Hide the folder picker before opening the chosen folder.
                    holder.activity.albumListCard.setVisibility(View.GONE);
                    holder.activity.folderRecycler.setVisibility(View.GONE);
                    // Any failure from loading the folder is rethrown as an unchecked exception,
                    // so it surfaces as a crash rather than being ignored.
                    try {
                        holder.activity.loadFolderImages(adapterPosition);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }

    public AudioFolderAdapter(Context context, ArrayList<ImageDir> arrayList, AudioFolderListener audioFolderListener) {
        this.context = context;
        this.audioFolders = arrayList;
        this.listener = audioFolderListener;
    }

    @Override
    public final int getItemCount() {
        return this.audioFolders.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AudioFolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_audio_folder, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AudioFolderViewHolder holder = (AudioFolderViewHolder) viewHolder;
        Glide.with(this.context).load(this.audioFolders.get(i).getUri()).into(holder.imageView);
        holder.nameView.setText(this.audioFolders.get(i).getDirName());
        // Concatenating with an empty string turns the count into text; an int passed straight to
        // setText would be taken as a string resource id.
        holder.countView.setText("" + this.audioFolders.get(i).getCountS());
    }
}
