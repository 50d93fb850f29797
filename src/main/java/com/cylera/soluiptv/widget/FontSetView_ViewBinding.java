/*
 * Looks up the eight child views of a FontSetView by id and assigns them to its fields, then
 * clears those fields on unbind. Each lookup requires the id to exist with the given type, and
 * unbind may run only once.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class FontSetView_ViewBinding implements Unbinder {
  private FontSetView target;

  public FontSetView_ViewBinding(FontSetView target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is missing or of
    // the wrong type.
    target.mSmall = Utils.findRequiredViewAsType(source, R.id.small_box, "field 'mSmall'", ImageButton.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.normal_box, "field 'mNormal'", ImageButton.class);
    target.mLarge = Utils.findRequiredViewAsType(source, R.id.larg_box, "field 'mLarge'", ImageButton.class);
    target.mExtraLarge = Utils.findRequiredViewAsType(source, R.id.extra_large_box, "field 'mExtraLarge'", ImageButton.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", RelativeLayout.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", RelativeLayout.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three, "field 'three'", RelativeLayout.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four, "field 'four'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FontSetView target = this.target;
    // A second unbind throws here because the first one nulled target; clearing target before the
    // fields keeps this check reliable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmall = null;
    target.mNormal = null;
    target.mLarge = null;
    target.mExtraLarge = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
  }
}
