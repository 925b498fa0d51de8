/*
 * Opens CategoryListActivity for a SwapItem captured when the listener was created and sends it as
 * JSON under "swapItem". Unlike CategoryClickListener, it does not look the item up again at click
 * time.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;
import com.selmevan.deepface.faceswap.reface.model.SwapItem;
import com.google.gson.Gson;

public final class StyleCategoryClickListener implements View.OnClickListener {

    public final HomeStylesAdapter adapter;
    public final SwapItem item;

    public StyleCategoryClickListener(HomeStylesAdapter adapter, SwapItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(adapter.context, CategoryListActivity.class);
        i.putExtra("swapItem", new Gson().toJson(item));
        adapter.context.startActivity(i);
    }
}
