/*
 * Butter Knife binding for VoiceAndLightProgressDialog. The constructor looks up the progress
 * image and progress bar in the source view and assigns them to the dialog. findRequiredViewAsType
 * throws if a view is missing or has the wrong type, and unbind nulls both fields.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class VoiceAndLightProgressDialog_ViewBinding implements Unbinder {
  private VoiceAndLightProgressDialog target;

  public VoiceAndLightProgressDialog_ViewBinding(VoiceAndLightProgressDialog target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    VoiceAndLightProgressDialog target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.progressBar = null;
  }
}
