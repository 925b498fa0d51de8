/*
 * Opens CategoryListActivity for one entry of a HomeDiscoverAdapter and passes that SwapItem as
 * JSON under the "swapItem" extra. The item is looked up by the stored position at click time, so
 * it reflects the list contents at that moment.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.selmevan.deepface.faceswap.reface.activity.CategoryListActivity;
import com.google.gson.Gson;

public final class CategoryClickListener implements View.OnClickListener {

    public final HomeDiscoverAdapter adapter;
    public final int position;

    public CategoryClickListener(HomeDiscoverAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(adapter.context, CategoryListActivity.class);
        i.putExtra("swapItem", new Gson().toJson(adapter.items.get(position)));
        adapter.context.startActivity(i);
    }
}
