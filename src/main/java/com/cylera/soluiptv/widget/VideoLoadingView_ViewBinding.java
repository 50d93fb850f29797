/*
 * Binds VideoLoadingView's speed label and state image by id from a source view, where each lookup
 * requires the view to exist with the expected type. unbind nulls both fields and works only once.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class VideoLoadingView_ViewBinding implements Unbinder {
  private VideoLoadingView target;

  public VideoLoadingView_ViewBinding(VideoLoadingView target, View source) {
    this.target = target;

    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.videoState = Utils.findRequiredViewAsType(source, R.id.video_state, "field 'videoState'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoLoadingView target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpeed = null;
    target.videoState = null;
  }
}
