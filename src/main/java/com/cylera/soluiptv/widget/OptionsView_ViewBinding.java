/*
 * Fills OptionsView's two buttons and its text field by looking each id up in source with a type
 * check and throwing if one is missing; unbind sets all three back to null.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class OptionsView_ViewBinding implements Unbinder {
    private OptionsView target;

    public OptionsView_ViewBinding(OptionsView target, View source) {
        this.target = target;

        target.leftOption = Utils.findRequiredViewAsType(source, R.id.left_option, "field 'leftOption'", ImageView.class);
        target.rightOption = Utils.findRequiredViewAsType(source, R.id.right_option, "field 'rightOption'", ImageView.class);
        target.optionContent = Utils.findRequiredViewAsType(source, R.id.option_content, "field 'optionContent'", TextView.class);
    }

    @Override
    public void unbind() {
        OptionsView target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.leftOption = null;
        target.rightOption = null;
        target.optionContent = null;
    }
}
