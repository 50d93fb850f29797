/*
 * Overlay for video playback that shows a download-speed label and a state image for a playback or
 * network error. All three constructors end in the three-argument one, which inflates the layout
 * into this frame and binds the two child views, so the fields can be used once construction
 * returns. The error methods make the whole overlay visible and swap the state image, while
 * hideState hides only that image. setSpeed treats its argument as bytes counted over one second
 * and formats it with decimal units.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;

import java.util.Locale;

public class VideoLoadingView extends FrameLayout {

    @BindView(R.id.tv_speed)
    TextView tvSpeed;

    @BindView(R.id.video_state)
    ImageView videoState;

    public VideoLoadingView(Context context) {
        this(context, null);
    }

    public VideoLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the inflated children to the frame, and this must
        // happen before binding so the ids can be found.
        LayoutInflater.from(getContext()).inflate(R.layout.video_loading_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Only the state image is hidden; the overlay and the speed label keep their visibility.
     */
    public void hideState() {
        if (videoState.getVisibility() == View.VISIBLE) {
            videoState.setVisibility(View.GONE);
        }
    }

    public void showError() {
        setVisibility(View.VISIBLE);
        // Both branches set the same image; the GONE check only decides whether the image must
        // also be made visible.
        if (videoState.getVisibility() == View.GONE) {
            videoState.setImageResource(R.drawable.video_error_bg);
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setImageResource(R.drawable.video_error_bg);
        }
    }

    public void showNetworkError() {
        setVisibility(View.VISIBLE);
        if (videoState.getVisibility() == View.GONE) {
            videoState.setImageResource(R.drawable.network_error_bg);
            videoState.setVisibility(View.VISIBLE);
        } else {
            videoState.setImageResource(R.drawable.network_error_bg);
        }
    }

    public void hideSpeed() {
        tvSpeed.setVisibility(View.GONE);
    }

    public void setSpeed(long speed) {
        // The elapsed time is fixed at 1000 ms, so speed is shown as a per-second rate, e.g. 2500
        // gives "2.5 KB/s".
        tvSpeed.setText(formatSpeed(speed, 1000));
        tvSpeed.setVisibility(View.VISIBLE);
    }

    /**
     * A zero or negative time or byte count gives "0 B/s". Units step by 1000, so 1500000 bytes
     * over 1000 ms gives "1.50 MB/s" and 999 gives "999 B/s".
     */
    private static String formatSpeed(long bytes, long elapsed_milli) {
        if (elapsed_milli <= 0) {
            return "0 B/s";
        }

        if (bytes <= 0) {
            return "0 B/s";
        }

        // The float literal makes the division floating-point, so sub-second rates are not
        // truncated to whole numbers.
        float bytes_per_sec = bytes * 1000.f / elapsed_milli;
        if (bytes_per_sec >= 1000 * 1000) {
            return String.format(Locale.US, "%.2f MB/s", bytes_per_sec / 1000 / 1000);
        } else if (bytes_per_sec >= 1000) {
            return String.format(Locale.US, "%.1f KB/s", bytes_per_sec / 1000);
        } else {
            // The cast drops the fraction, so 999.9 B/s prints as "999 B/s".
            return String.format(Locale.US, "%d B/s", (long) bytes_per_sec);
        }
    }

}
