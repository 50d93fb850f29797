/*
 * Connects each SoftwareUpdateView field to the view with the matching id under source, and unbind
 * clears the same fields. Every field goes through findRequiredViewAsType, so each id must be
 * present with the stated type.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mmin18.widget.FlexLayout;
import com.cylera.soluiptv.R;

public class SoftwareUpdateView_ViewBinding implements Unbinder {
  private SoftwareUpdateView target;

  public SoftwareUpdateView_ViewBinding(SoftwareUpdateView target, View source) {
    this.target = target;

    // The text such as "field 'tvNew'" names the field in the error raised when a lookup fails;
    // all eight fields are set here.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    target.tvReleaseNote = Utils.findRequiredViewAsType(source, R.id.tv_release_note, "field 'tvReleaseNote'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FlexLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.flBottom = Utils.findRequiredViewAsType(source, R.id.fl_bottom, "field 'flBottom'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SoftwareUpdateView target = this.target;
    // A second unbind throws because target is already null. Clearing target before the fields
    // marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.tvVersionName = null;
    target.tvPoint = null;
    target.tvReleaseNote = null;
    target.flRoot = null;
    target.llCheck = null;
    target.btnDownload = null;
    target.flBottom = null;
  }
}
