/*
 * Shows a text label between a left and a right image button and reports clicks on them to an
 * OptionListener. The button images show which side is highlighted. Focus changes, getFocus,
 * resumeFocus and selectLeft switch the select and normal drawables. getFocus and resumeFocus also
 * call the listener, but only while PlaybackState.isPaused is set.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;

public class OptionsView extends FrameLayout implements MenuViewable {

    @BindView(R.id.left_option)
    ImageView leftOption;
    @BindView(R.id.right_option)
    ImageView rightOption;
    @BindView(R.id.option_content)
    TextView optionContent;

    /**
     * May be null; every call into it is guarded, so clicks before setOptionListener only write a
     * log line.
     */
    private OptionListener optionListener;


    public OptionsView(Context context) {
        this(context, null);
    }

    public OptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.option_layout, this);
        ButterKnife.bind(this);

        leftOption.setOnClickListener(clickListener);
        rightOption.setOnClickListener(clickListener);


        leftOption.setOnFocusChangeListener(focusListener);
        rightOption.setOnFocusChangeListener(focusListener);

    }


    /**
     * Highlights the button that gains focus only while the other one is not focused; losing
     * focus, or gaining it while the other still has it, resets both to normal.
     */
    OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Logger.info("Option");
            if (v == leftOption) {
                if (hasFocus && !rightOption.isFocused()) {
                    setSelect(0);
                } else {
                    setSelect(2);
                }
            } else if (v == rightOption) {
                if (hasFocus && !leftOption.isFocused()) {
                    setSelect(1);
                } else {
                    setSelect(2);
                }
            }
        }
    };

    /**
     * Any view other than leftOption is reported as a right click.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == leftOption) {
                Log.i("OptionsView", "left click");
                if (optionListener != null) optionListener.onLeftSelected();
            } else {
                Log.i("OptionsView", "right click");
                if (optionListener != null) optionListener.onRightSelected();
            }
        }
    };

    /**
     * 0 highlights the left button, 1 the right one, and any other value shows both as normal.
     */
    private void setSelect(int pos) {
        if (pos == 0) {
            leftOption.setImageResource(R.drawable.left_button_select);
            rightOption.setImageResource(R.drawable.right_button_normal);
        } else if (pos == 1) {
            rightOption.setImageResource(R.drawable.right_button_select);
            leftOption.setImageResource(R.drawable.left_button_normal);
        } else {
            leftOption.setImageResource(R.drawable.left_button_normal);
            rightOption.setImageResource(R.drawable.right_button_normal);
        }
    }

    /**
     * Makes the right button focusable and highlighted without requesting focus; the listener is
     * told only when playback is paused.
     */
    @Override
    public void resumeFocus() {
        Log.i("OptionsView", "OptionsView resumeFocus");
        rightOption.setFocusable(true);
        rightOption.setImageResource(R.drawable.right_button_select);
        leftOption.setImageResource(R.drawable.left_button_normal);
        if (optionListener != null && PlaybackState.isPaused) optionListener.onRightSelected();
    }

    @Override
    public void scheduleRefresh() {

    }

    /**
     * Unlike getFocus, this actually moves focus to the left button, but it never calls the
     * listener.
     */
    public void selectLeft() {
        leftOption.setFocusable(true);
        leftOption.requestFocus();
        leftOption.setImageResource(R.drawable.left_button_select);
        rightOption.setImageResource(R.drawable.right_button_normal);
    }

    /**
     * Left-side counterpart of resumeFocus; it also leaves focus where it is.
     */
    @Override
    public void getFocus() {
        Log.i("OptionsView", "OptionsView getFocus");
        leftOption.setFocusable(true);
        leftOption.setImageResource(R.drawable.left_button_select);
        rightOption.setImageResource(R.drawable.right_button_normal);
        if (optionListener != null && PlaybackState.isPaused) optionListener.onLeftSelected();
    }

    public int getSelection() {
        return 0;
    }

    public void setOption(String title) {
        optionContent.setText(title);
    }

    public void setOptionListener(OptionListener listener) {
        this.optionListener = listener;
    }

    public interface OptionListener {
        void onRightSelected();

        void onLeftSelected();
    }
}
