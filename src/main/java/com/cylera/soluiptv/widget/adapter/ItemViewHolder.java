/*
 * Inflates an item layout into a holder and stores the holder as the root's tag, so obtain can
 * recover it from a recycled convertView instead of inflating again.
 */
package com.cylera.soluiptv.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ItemViewHolder extends BaseViewHolder {

	public ItemViewHolder(Context context, ViewGroup parent, int layoutRes) {
		super(LayoutInflater.from(context).inflate(layoutRes, parent, false));
		root.setTag(this);
	}

	public static ItemViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutRes) {
		return convertView == null ? new ItemViewHolder(context, parent, layoutRes)
				: (ItemViewHolder) convertView.getTag();
	}

}
