/*
 * Settings panel with three radio buttons that choose the player's decode mode, stored as the int
 * preference decode_type. On construction it inflates decode_setting, binds the group and buttons,
 * checks the button for the stored value, and only then starts listening. Each change writes
 * decode_type, writes a boolean under the pref_key_using_media_codec key in the default
 * SharedPreferences, and posts a DecodeMessage with the new type on the default EventBus. getFocus
 * moves focus to the button for the stored value.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.DecodeMessage;

public class DecodeSettingView extends FrameLayout implements MenuViewable {
    @BindView(R.id.decode_layout)
    RadioGroup decodeLayout;
    @BindView(R.id.hard_decode)
    RadioButton hardDecode;
    @BindView(R.id.hard_decode_1)
    RadioButton mediaCodecDecode;
    @BindView(R.id.soft_decode)
    RadioButton softDecode;

    public DecodeSettingView(Context context) {
        this(context, null);
    }

    public DecodeSettingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DecodeSettingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.decode_setting, this);
        ButterKnife.bind(this);

        // Mapping: 0 is hardDecode, 1 is mediaCodecDecode, 2 is softDecode. Other values check nothing.
        int decode_type = Preferences.getInt("decode_type", 0);
        // The restore runs before the group listener is attached, so it does not write preferences
        // or post an event.
        if (decode_type == 0) {
            hardDecode.setChecked(true);
        } else if (decode_type == 1) {
            mediaCodecDecode.setChecked(true);
        } else if (decode_type == 2) {
            softDecode.setChecked(true);
        }

        decodeLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The starting value is overwritten in every branch; an id that matches no button
                // falls back to 0.
                int decodeType = 1;
                // Only mediaCodecDecode sets this to true. For example, choosing softDecode writes
                // decode_type 2 and false, and choosing hardDecode writes 0 and false.
                boolean isMediaCodec = false;
                if (hardDecode.getId() == checkedId) {
                    decodeType = 0;
                } else if (mediaCodecDecode.getId() == checkedId) {
                    decodeType = 1;
                    isMediaCodec = true;
                } else if (softDecode.getId() == checkedId) {
                    decodeType = 2;
                    isMediaCodec = false;
                } else {
                    decodeType = 0;
                }
                Preferences.putInt("decode_type", decodeType);
                // The choice is kept in two stores, the Preferences helper and the default
                // SharedPreferences, and both are written on every change.
                SharedPreferences mSharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(getContext().getApplicationContext());
                String mediaCodecDefault =
                        getContext().getApplicationContext().getString(R.string.pref_key_using_media_codec);
                mSharedPreferences.edit().putBoolean(mediaCodecDefault, isMediaCodec).apply();
                // The event is posted after both writes. apply updates the in-memory value at
                // once, so a subscriber that reads either store sees the new choice.
                EventBus.getDefault().post(new DecodeMessage(decodeType));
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
        // A stored value outside 0 to 2 requests no focus at all.
        int decode_type = Preferences.getInt("decode_type", 0);
        if (decode_type == 0) {
            hardDecode.requestFocus();
        } else if (decode_type == 1) {
            mediaCodecDecode.requestFocus();
        } else if (decode_type == 2) {
            softDecode.requestFocus();
        }
    }

    public View getRadioLayout() {
        return decodeLayout;
    }

    public int getSelection() {
        return 0;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }
}
