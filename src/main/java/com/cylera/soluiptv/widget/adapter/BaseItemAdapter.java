/*
 * Adapts a list to a ListView: subclasses implement only bind, while getView gets a recycled or
 * newly inflated ItemViewHolder for layoutRes, binds the item at that position and returns the
 * holder's root view.
 */
package com.cylera.soluiptv.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
	protected final int layoutRes;
	protected List<T> items = new ArrayList<>();
	private Context context;


	public BaseItemAdapter(Context context, int layoutRes, List<T> items) {
		// Keeps the caller's list itself, so later edits to it show after notifyDataSetChanged.
		this.items = items;
		this.layoutRes = layoutRes;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
		public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so an item's id shifts when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = ItemViewHolder.obtain(context, convertView, parent, layoutRes);
		bind(holder, getItem(position));
		return holder.getRoot();
	}

	public abstract void bind(ItemViewHolder holder, T item);
}
