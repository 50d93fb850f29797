/*
 * Fills RootMenuItem's text and image fields by looking each id up in source with a type check and
 * throwing if one is missing; unbind sets both back to null.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class RootMenuItem_ViewBinding implements Unbinder {
    private RootMenuItem target;

    public RootMenuItem_ViewBinding(RootMenuItem target, View source) {
        this.target = target;

        target.tvMenu = Utils.findRequiredViewAsType(source, R.id.root_menu_item_tv, "field 'tvMenu'", TextView.class);
        target.imMenu = Utils.findRequiredViewAsType(source, R.id.root_menu_item_img, "field 'imMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        RootMenuItem target = this.target;
        // A second unbind throws, since the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMenu = null;
        target.imMenu = null;
    }
}
