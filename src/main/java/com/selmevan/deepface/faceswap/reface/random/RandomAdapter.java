/*
 * Supplies preview rows for a list of RandomSwap items: each row is inflated from the style item
 * layout and binding only hides its progress bar, so the list sets the number of rows and nothing
 * else.
 */
package com.selmevan.deepface.faceswap.reface.random;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selmevan.deepface.faceswap.reface.R;
import com.selmevan.deepface.faceswap.reface.model.RandomSwap;

import java.util.List;

public class RandomAdapter extends  RecyclerView.Adapter<RandomAdapter.MyView>
{

	/**
	 * Stored by reference, so items the owner adds to or removes from this list appear after it
	 * calls a notify method.
	 */
	public List<RandomSwap> uriList;
	public Context context;

	public RandomAdapter(Context context, List<RandomSwap> uriList)
	{
		this.context = context;
		this.uriList = uriList;
	}

	@NonNull
	@Override
	public RandomAdapter.MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		return new RandomAdapter.MyView(LayoutInflater.from(context).inflate(R.layout.item_faceme_style, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RandomAdapter.MyView holder, int position)
	{
		// No field of the item at this position is read; a row only needs its spinner hidden.
		holder.progressBar.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount()
	{
		return uriList.size();
	}

	public static class MyView extends RecyclerView.ViewHolder
	{
		public ProgressBar progressBar;

		public MyView(View itemView)
		{
			super(itemView);
			progressBar = itemView.findViewById(R.id.progress_bar);
		}
	}
}
