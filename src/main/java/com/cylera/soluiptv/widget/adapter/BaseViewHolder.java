/*
 * Wraps an item view and caches child lookups by id, so findViewById runs once per id per holder.
 * Setters return the holder so calls chain, as in setText(a, x).setText(b, y).
 */
package com.cylera.soluiptv.widget.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
	protected View root;

	public BaseViewHolder(View itemView) {
		super(itemView);
		this.root = itemView;
	}

	private SparseArray<View> views = new SparseArray<>();

	public BaseViewHolder setText(int id, String text) {
		getTextView(id).setText(text);
		return this;
	}

	public BaseViewHolder setVisibility(int visibility, int... ids) {
		for (int id : ids) {
			findView(id).setVisibility(visibility);
		}
		return this;
	}

	public BaseViewHolder setImageResource(int id, int resid) {
		getImageView(id).setImageResource(resid);
		return this;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V findView(int id) {
		// A null result is not usefully cached, so an id missing from the layout repeats
		// findViewById on each call.
		if (views.get(id) == null) {
			views.put(id, root.findViewById(id) );
		}
		// The caller's expected type fixes V, so asking for the wrong view type fails with
		// ClassCastException at the call site.
		return (V) views.get(id);
	}

	public TextView getTextView(int id) {
		return findView(id);
	}

	public ImageView getImageView(int id) {
		return findView(id);
	}

	public ImageView getIcon(int id) {
		return getImageView(id);
	}

	public View getRoot() {
		return root;
	}
}
