/*
 * Looks up the ten child views of a LiveInfoView by id, checks each against its expected type, and
 * stores them in the view's fields. unbind reverses this by nulling the same ten fields. It can
 * run only once, since a second call throws.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class LiveInfoView_ViewBinding implements Unbinder {
  private LiveInfoView target;

  public LiveInfoView_ViewBinding(LiveInfoView target, View source) {
    this.target = target;

    // The string argument names the target field, so a missing or mistyped view is reported
    // against that field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvCurrentName = Utils.findRequiredViewAsType(source, R.id.tv_current_name, "field 'tvCurrentName'", TextView.class);
    target.tvCurrentInfo = Utils.findRequiredViewAsType(source, R.id.tv_current_info, "field 'tvCurrentInfo'", TextView.class);
    target.tvNextTime = Utils.findRequiredViewAsType(source, R.id.tv_next_time, "field 'tvNextTime'", TextView.class);
    target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
    target.tvNextInfo = Utils.findRequiredViewAsType(source, R.id.tv_next_info, "field 'tvNextInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveInfoView target = this.target;
    // Throws on a repeated unbind; target is cleared before the fields, so this guard trips on
    // every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any LiveInfoView method that touches these views would dereference null.
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvSpeed = null;
    target.tvCurrentTime = null;
    target.tvCurrentName = null;
    target.tvCurrentInfo = null;
    target.tvNextTime = null;
    target.tvNextName = null;
    target.tvNextInfo = null;
  }
}
