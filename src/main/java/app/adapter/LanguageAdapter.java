/*
 * Lists languages with a flag, a name and a radio icon, leaving exactly one selected after each
 * tap. A tap clears the selected flag on every Language, sets it on the tapped row, then rebinds
 * all rows so each radio icon matches its flag. The adapter's context must be a LanguageActivity,
 * because the click handler casts it to read fastFlowActive for a log line.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.activity.LanguageActivity;
import com.selmevan.deepface.faceswap.reface.model.Language;

import java.util.List;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Language> languages;

    public LanguageAdapter(Context context, List<Language> list) {
        this.context = context;
        this.languages = list;
    }

    /**
     * Not static: the click handler reaches the adapter's list and context through
     * LanguageAdapter.this.
     */
    public final class LanguageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView nameText;
        public final ImageView flagImage;
        public final ImageView selectIcon;

        public LanguageViewHolder(View view) {
            super(view);
            this.selectIcon = view.findViewById(R.id.select);
            this.flagImage = view.findViewById(R.id.flag_img);
            this.nameText = view.findViewById(R.id.lan_txt);
            final ConstraintLayout lytMain = view.findViewById(R.id.parent);
            // One listener per holder, set when the holder is created. The row is looked up at
            // click time, so a recycled holder needs no new listener.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
            StringBuilder message = new StringBuilder("On click Lang : ");
            message.append(((LanguageActivity) LanguageAdapter.this.context).fastFlowActive);
            Log.d("LangNative", message.toString());
            // Clearing every entry first is what keeps the selection single.
            for (Language selected : LanguageAdapter.this.languages) {
                selected.setSelected(false);
            }
            // The layout position is the row as shown, known even before the refresh below is laid out.
            LanguageAdapter.this.languages.get(this.getLayoutPosition()).setSelected(true);
            // A full refresh is used because the previously selected row can be anywhere in the
            // list.
            LanguageAdapter.this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        List<Language> list = this.languages;
        // A null list counts as empty instead of throwing.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        Language language = this.languages.get(position);
        languageViewHolder.flagImage.setImageResource(this.languages.get(position).drawRes);
        languageViewHolder.nameText.setText(this.languages.get(position).getLanguageName());
        // Set on every bind so a recycled row never shows a stale selection.
        languageViewHolder.selectIcon.setImageResource(language.isSelected() ? R.drawable.ic_radio_selected : R.drawable.ic_radio_unselected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LanguageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.language_item_new, viewGroup, false));
    }
}
