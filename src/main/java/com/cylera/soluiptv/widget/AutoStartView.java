/*
 * Settings row with a checkbox that stores the auto_start preference as 1 or 0, the value
 * BootReceiver reads at startup. Every constructor chains to the three-argument one, which
 * inflates the layout, binds mCbAuto with ButterKnife, sets the box from the stored value and then
 * attaches the listener. Of the MenuViewable hooks, only getFocus does anything.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Preferences;

public class AutoStartView extends FrameLayout implements MenuViewable {

    @BindView(R.id.cb_auto)
    CheckBox mCbAuto;

    public AutoStartView(Context context) {
        this(context, null);
    }

    public AutoStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout must be inflated into this view before binding, so that cb_auto exists when
        // ButterKnife looks it up.
        LayoutInflater.from(getContext()).inflate(R.layout.auto_start_layout_1, this);
        ButterKnife.bind(this);

        // Only a stored 1 shows as checked; the default 0, and any other value, shows as
        // unchecked.
        int autoStart = Preferences.getInt("auto_start", 0);
        mCbAuto.setChecked(autoStart == 1);

        // The listener is attached after the initial setChecked, so restoring the stored state
        // does not write it back.
        mCbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Preferences.putInt("auto_start", isChecked ? 1 : 0);
            }
        });
    }

    public CheckBox getBox() {
        return mCbAuto;
    }

    @Override
    public void getFocus() {
        // Makes the checkbox focusable before requesting focus, so the request can take effect.
        mCbAuto.setFocusable(true);
        mCbAuto.requestFocus();
    }

    @Override
    public void resumeFocus() {

    }

    @Override
    public void scheduleRefresh() {

    }

    public int getSelection() {
        return 0;
    }
}
