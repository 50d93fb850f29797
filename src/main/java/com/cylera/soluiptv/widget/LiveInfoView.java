/*
 * Shows a channel info overlay with the title, logo and today's date, plus the names, descriptions
 * and time ranges of the current and next programmes. setData fills the views, makes the overlay
 * visible and schedules it to go GONE after five seconds. hide calls cancel on that task and hides
 * the overlay at once. Back or Escape calls hide while the overlay is visible. Speed text is set
 * separately through setSpeed.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.model.Channel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LiveInfoView extends FrameLayout {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_current_name)
    TextView tvCurrentName;
    @BindView(R.id.tv_current_info)
    TextView tvCurrentInfo;

    @BindView(R.id.tv_next_time)
    TextView tvNextTime;
    @BindView(R.id.tv_next_name)
    TextView tvNextName;
    @BindView(R.id.tv_next_info)
    TextView tvNextInfo;
    /**
     * One task object serves both setData's scheduling and hide's cancel call.
     */
    DelayedTask timer;
    private SimpleDateFormat timeFormat;

    public LiveInfoView(Context context) {
        this(context, null);
    }

    public LiveInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        timer = new DelayedTask();
        timeFormat = new SimpleDateFormat("h:mm a", Locale.getDefault());
        init();
    }

    /**
     * Input is Unix seconds, multiplied by 1000 because Date takes milliseconds; "3600" gives
     * 3,600,000 ms, shown as h:mm a in the default zone and locale. A null or non-numeric string
     * throws NumberFormatException.
     */
    private String formatTimestamp(String timeSeconds) throws NumberFormatException {
        long time = Long.valueOf(timeSeconds) * 1000L;
        return timeFormat.format(new Date(time));
    }

    /**
     * When either bound is empty or fails to parse, the TextView keeps whatever text it already
     * had.
     */
    private void setTimeRange(TextView textView, String start, String end) {
        if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
            try {
                textView.setText(formatTimestamp(start) + "-" + formatTimestamp(end));
            } catch (NumberFormatException e) {
                Logger.logException(e, "");
            }
        }
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_info_view, this);
        ButterKnife.bind(this);
    }

    private void updateDate() {
        // A new formatter per call, separate from the timeFormat field, renders the current date
        // as MM/dd/yyyy.
        SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        tvDate.setText(timeFormat.format(new Date()));
    }

    public void hide() {
        timer.cancel();
        this.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Back or Escape is consumed only while the overlay is visible, and hiding it is
                // the whole response.
                if (this.getVisibility() == View.VISIBLE) {
                    hide();
                    handled = true;
                    break;
                }
                // not shown: hand the key on like any other
            default:
                handled = super.onKeyDown(keyCode, event);
                break;
        }
        return handled;
    }

    public void setData(Channel channel) {
        tvTitle.setText(channel.name);
        Glide.with(getContext()).load(channel.logo).into(ivLogo);
        updateDate();
        tvCurrentName.setText(channel.current);
        tvNextName.setText(channel.next);
        tvCurrentInfo.setText(channel.desc_current);
        tvNextInfo.setText(channel.desc_next);
        setTimeRange(tvCurrentTime, channel.start_current, channel.end_current);
        setTimeRange(tvNextTime, channel.start_next, channel.end_next);
        // Visibility is set before scheduling, so the five-second delay counts from when the
        // overlay appears.
        this.setVisibility(View.VISIBLE);

        timer.schedule(new Runnable() {
            @Override
            public void run() {
                LiveInfoView.this.setVisibility(View.GONE);
            }
        }, 5000L);
    }

    /**
     * Independent of setData and the timer: it neither shows the overlay nor touches the hide
     * delay.
     */
    public void setSpeed(String speed) {
        tvSpeed.setText(speed);
    }
}
