/*
 * ButterKnife binding that fills target.mCbAuto from the cb_auto view inside source and clears
 * that field on unbind.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class AutoStartView_ViewBinding implements Unbinder {
    private AutoStartView target;

    public AutoStartView_ViewBinding(AutoStartView target, View source) {
        this.target = target;

        target.mCbAuto = Utils.findRequiredViewAsType(source, R.id.cb_auto, "field 'mCbAuto'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AutoStartView target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCbAuto = null;
    }
}
