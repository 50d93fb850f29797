/*
 * Finds the two text fields, the two buttons and the arrow image of a LockPasswordView by id and
 * type, assigns them to its fields, and nulls them all on unbind.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class LockPasswordView_ViewBinding implements Unbinder {
  private LockPasswordView target;

  public LockPasswordView_ViewBinding(LockPasswordView target, View source) {
    this.target = target;

    // These lookups must succeed before init attaches listeners to the buttons.
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.btnChangePwd = Utils.findRequiredViewAsType(source, R.id.btn_change_pwd, "field 'btnChangePwd'", Button.class);
    target.btnEnter = Utils.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    LockPasswordView target = this.target;
    // A second unbind throws because target is nulled before the fields, so a repeat call sees
    // null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOldPwd = null;
    target.etPwd = null;
    target.btnChangePwd = null;
    target.btnEnter = null;
    target.ivArrow = null;
  }
}
