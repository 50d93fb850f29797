/*
 * ButterKnife binding that fills the radio group and three buttons of DecodeSettingView from
 * source, and nulls all four on unbind.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class DecodeSettingView_ViewBinding implements Unbinder {
    private DecodeSettingView target;

    public DecodeSettingView_ViewBinding(DecodeSettingView target, View source) {
        this.target = target;

        target.decodeLayout = Utils.findRequiredViewAsType(source, R.id.decode_layout, "field 'decodeLayout'", RadioGroup.class);
        target.hardDecode = Utils.findRequiredViewAsType(source, R.id.hard_decode, "field 'hardDecode'", RadioButton.class);
        // The hard_decode_1 id is bound to the mediaCodecDecode field, the button that turns the
        // media codec preference on.
        target.mediaCodecDecode = Utils.findRequiredViewAsType(source, R.id.hard_decode_1, "field 'mediaCodecDecode'", RadioButton.class);
        target.softDecode = Utils.findRequiredViewAsType(source, R.id.soft_decode, "field 'softDecode'", RadioButton.class);
    }

    @Override
    public void unbind() {
        DecodeSettingView target = this.target;
        // Because the target is nulled first, a second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.decodeLayout = null;
        target.hardDecode = null;
        target.mediaCodecDecode = null;
        target.softDecode = null;
    }
}
