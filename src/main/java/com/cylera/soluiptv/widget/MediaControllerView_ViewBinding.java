/*
 * Connects the six views of MediaControllerView to its fields. The constructor looks up each id in
 * source and casts it, failing at once if a view is missing or of another type; unbind clears the
 * fields again.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class MediaControllerView_ViewBinding implements Unbinder {
    private MediaControllerView target;

    public MediaControllerView_ViewBinding(MediaControllerView target, View source) {
        this.target = target;

        // Lookups happen during construction, so source must already contain the inflated
        // controller layout.
        target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
        target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'tvCurrent'", TextView.class);
        target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.ivPrevious = Utils.findRequiredViewAsType(source, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        MediaControllerView target = this.target;
        // unbind works only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNext = null;
        target.tvCurrent = null;
        target.sb = null;
        target.tvTotal = null;
        target.ivPrevious = null;
        target.ivPlay = null;
    }
}
