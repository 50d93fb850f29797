/*
 * Fills MenuItem's icon and title fields by looking each id up in source with a type check and
 * throwing if one is missing; unbind sets both back to null.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class MenuItem_ViewBinding implements Unbinder {
    private MenuItem target;

    public MenuItem_ViewBinding(MenuItem target, View source) {
        this.target = target;

        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    }

    @Override
    public void unbind() {
        MenuItem target = this.target;
        // A second unbind throws, since the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivMenu = null;
        target.tvMenu = null;
    }
}
