/*
 * Resolves the radio group and its four buttons from the source view into a LayoutSettingsView's
 * fields, and nulls them again on unbind. Each lookup requires the id to exist with the stated
 * type.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class LayoutSettingsView_ViewBinding implements Unbinder {
  private LayoutSettingsView target;

  public LayoutSettingsView_ViewBinding(LayoutSettingsView target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'rg'", RadioGroup.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one_check, "field 'one'", RadioButton.class);
    target.two = Utils.findRequiredViewAsType(source, R.id.two_check, "field 'two'", RadioButton.class);
    target.three = Utils.findRequiredViewAsType(source, R.id.three_check, "field 'three'", RadioButton.class);
    target.four = Utils.findRequiredViewAsType(source, R.id.four_check, "field 'four'", RadioButton.class);
  }

  @Override
  public void unbind() {
    LayoutSettingsView target = this.target;
    // Unbind works once: target is cleared first, so a repeat call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
  }
}
