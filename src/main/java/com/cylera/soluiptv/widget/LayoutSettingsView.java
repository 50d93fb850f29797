/*
 * Lets the user pick one of four video layouts through a radio group. Setup inflates the layout
 * and checks the button matching the stored screen_size preference, which defaults to 0. Only then
 * does it attach the change listener, so that initial check posts no event. Each later change
 * posts a ChangeVedioLayout carrying index 0 to 3 on the default EventBus. The view itself stores
 * nothing.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.ChangeVedioLayout;

import org.greenrobot.eventbus.EventBus;

public class LayoutSettingsView extends FrameLayout implements MenuViewable {
    @BindView(R.id.radio_group)
    RadioGroup rg;
    @BindView(R.id.one_check)
    RadioButton one;
    @BindView(R.id.two_check)
    RadioButton two;
    @BindView(R.id.three_check)
    RadioButton three;
    @BindView(R.id.four_check)
    RadioButton four;

    public LayoutSettingsView(Context context) {
        this(context, null);
    }

    public LayoutSettingsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutSettingsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_settings, this);
        ButterKnife.bind(this);
        // Values outside 0 to 3 match no branch and leave the checks as the layout defines them.
        int screenSize = Preferences.getInt("screen_size", 0);
        if (screenSize == 0) {
            one.setChecked(true);
        } else if (screenSize == 1) {
            two.setChecked(true);
        } else if (screenSize == 2) {
            three.setChecked(true);
        } else if (screenSize == 3) {
            four.setChecked(true);
        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int screenSize = 0;
                // Ids are compared in order, and any checked id other than the first three maps to
                // 3. Example: checking the third button posts ChangeVedioLayout(2).
                if (one.getId() == checkedId) {
                    screenSize = 0;
                } else if (two.getId() == checkedId) {
                    screenSize = 1;
                } else if (three.getId() == checkedId) {
                    screenSize = 2;
                } else {
                    screenSize = 3;
                }
                EventBus.getDefault().post(new ChangeVedioLayout(screenSize));
            }
        });
    }

    @Override
    public void resumeFocus() {

    }

    @Override
    public void scheduleRefresh() {

    }

    @Override
    public void getFocus() {
        // Focus goes to the group as a whole, not to the checked button.
        rg.requestFocus();
    }

    public int getSelection() {
        return 0;
    }
}
