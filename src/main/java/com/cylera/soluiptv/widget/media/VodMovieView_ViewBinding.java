/*
 * Fills VodMovieView's view fields from source by id, failing when a view is missing or has the
 * wrong type, and clears them again on unbind.
 */
package com.cylera.soluiptv.widget.media;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class VodMovieView_ViewBinding implements Unbinder {
	private VodMovieView target;

	public VodMovieView_ViewBinding(VodMovieView target, View source) {
		this.target = target;

		// The quoted field description goes into the exception message when the lookup fails.
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
		target.tvActors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tvActors'", TextView.class);
	}

	@Override
	public void unbind() {
		VodMovieView target = this.target;
		// A second unbind throws, since the first clears the target reference.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivLogo = null;
		target.tvTitle = null;
		target.tvIntroduction = null;
		target.tvDate = null;
		target.tvActors = null;
	}
}
