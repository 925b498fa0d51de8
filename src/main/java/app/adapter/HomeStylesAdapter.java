/*
 * Builds a vertical list of style sections, one per SwapItem. Each row shows the category name, a
 * nested RecyclerView filled by a HomeStyleAdapter over the item's image_list, and a "see all"
 * link. The link passes the same SwapItem to StyleCategoryClickListener, which opens the category
 * list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;

import java.util.List;

public final class HomeStylesAdapter extends RecyclerView.Adapter {
    public List<SwapItem> items;
    public Context context;

    public static final class HomeStylesViewHolder extends RecyclerView.ViewHolder {
        public TextView seeAllView;
        public TextView titleView;
        public RecyclerView recyclerView;

        public HomeStylesViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tv_title);
            this.recyclerView = view.findViewById(R.id.recycler_view);
            this.seeAllView = view.findViewById(R.id.tv_see_all);
        }
    }

    public HomeStylesAdapter(List<SwapItem> list, Context context) {
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_styles_grid, viewGroup, false);
        return new HomeStylesViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HomeStylesViewHolder homeStylesViewHolder = (HomeStylesViewHolder) viewHolder;
        final SwapItem swapItem = this.items.get(i);
        homeStylesViewHolder.titleView.setText(swapItem.category_name);
        // A fresh inner adapter is built on every bind, so a recycled row shows the images of the
        // item now bound and not those of the previous one.
        HomeStyleAdapter homeStyleAdapter = new HomeStyleAdapter(swapItem.image_list, this.context, swapItem);
        homeStylesViewHolder.recyclerView.setAdapter(homeStyleAdapter);


        // The listener captures the SwapItem itself rather than a position, so later changes to
        // the list do not change which item it opens.
        homeStylesViewHolder.seeAllView.setOnClickListener(new StyleCategoryClickListener(this, swapItem));
    }
}
