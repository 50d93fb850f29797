/*
 * ButterKnife binding that fills the two DaysRemainingView TextViews from tv_code and tv_expire,
 * and nulls both fields on unbind.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class DaysRemainingView_ViewBinding implements Unbinder {
    private DaysRemainingView target;

    public DaysRemainingView_ViewBinding(DaysRemainingView target, View source) {
        this.target = target;

        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire, "field 'tvExpire'", TextView.class);
    }

    @Override
    public void unbind() {
        DaysRemainingView target = this.target;
        // The target is cleared first, so calling unbind a second time throws rather than touching
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCode = null;
        target.tvExpire = null;
    }
}
