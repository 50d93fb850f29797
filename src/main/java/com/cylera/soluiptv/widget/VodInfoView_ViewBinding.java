/*
 * Binds VodInfoView's logo image and its title, introduction, date and actors labels by id from a
 * source view. Each lookup requires the view to exist with the expected type. unbind nulls all
 * five fields and can run only once, because it clears its own reference to the target first.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class VodInfoView_ViewBinding implements Unbinder {
  private VodInfoView target;

  /**
   * The field names in the strings appear in the error raised when a required view is missing.
   */
  public VodInfoView_ViewBinding(VodInfoView target, View source) {
    this.target = target;

    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvActors = Utils.findRequiredViewAsType(source, R.id.tv_actors, "field 'tvActors'", TextView.class);
  }

  @Override
  public void unbind() {
    VodInfoView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the unbound view no longer holds its children.
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvIntroduction = null;
    target.tvDate = null;
    target.tvActors = null;
  }
}
