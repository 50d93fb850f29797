/*
 * Shows a playback bar (elapsed time, total time, seek bar, play/pause button) for whichever of
 * two players was set last: ExoPlayer or an IJK AbstractMediaPlayer. Each action checks the
 * ExoPlayer first and falls back to the IJK one. Setting a player starts a loop that, every 500
 * ms, copies duration, position and play state into the views until the view is detached. Arrow
 * keys, the next button and seekRelative all move a shared pendingPosition; seekToPosition shows
 * it on the bar at once and sends the seek after a delay, while dragging the bar seeks
 * immediately.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.RateLimiter;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class MediaControllerView extends FrameLayout {
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.sb)
    SeekBar sb;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_previous)
    ImageView ivPrevious;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * After either setter runs, at most one of the two players is non-null, because each setter
     * clears the other; when both are null, every action here does nothing.
     */
    SimpleExoPlayer exoPlayer;
    AbstractMediaPlayer ijkPlayer;

    /**
     * Drives the periodic progress refresh, so scheduling on it replaces the pending refresh rather
     * than adding a second one.
     */
    DelayedTask refreshTimer = new DelayedTask();
    /**
     * Holds the delayed seek posted by seekToPosition; that seek reads the seek bar when it fires,
     * so it sends whatever position the bar shows at that moment.
     */
    DelayedTask seekTimer = new DelayedTask();

    public MediaControllerView(Context context) {
        this(context, null);
    }

    public MediaControllerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Counts presses in a run of fastForward or rewind calls and picks the step size; it is reset
     * to 0 whenever RateLimiter.allowGlobal(550) returns false.
     */
    private int pressCount = 0;
    /**
     * Target in ms built up by fastForward, rewind and seekRelative; it is not clamped itself and
     * can fall below zero or pass the duration, since only the seek bar value is clamped.
     */
    private int pendingPosition = 0;

    /**
     * Moves the bar and the elapsed-time label to position at once, then asks the player to seek
     * 550 ms later.
     */
    private void seekToPosition(int position) {


        if (exoPlayer != null) {
            // Pushing the progress refresh out to 600 ms stops it from resetting the bar to the
            // old player position before the seek at 550 ms has been sent.
            refreshTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    refreshExoProgress();
                }
            }, 600);
            // Clamps the bar to the range 0 to duration: for example, -3000 sets the bar to 0, and
            // the later seek reads that 0.
            if (position < 0) {
                sb.setProgress(0);
            } else if (position > exoPlayer.getDuration()) {
                sb.setProgress((int) exoPlayer.getDuration());
            } else {
                sb.setProgress(position);
            }
            tvCurrent.setText(formatTime(position));
            seekTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    // Reads the bar rather than position, so the seek uses the clamped value, or a
                    // newer one if a later call has moved the bar.
                    exoPlayer.seekTo(sb.getProgress());
                }
            }, 550);
        } else if (ijkPlayer != null) {
            refreshTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    refreshIjkProgress();
                }
            }, 600);
            if (position < 0) {
                sb.setProgress(0);
            } else if (position > ijkPlayer.getDuration()) {
                sb.setProgress((int) ijkPlayer.getDuration());
            } else {
                sb.setProgress(position);
            }
            tvCurrent.setText(formatTime(position));
            seekTimer.schedule(new Runnable() {
                @Override
                public void run() {
                    ijkPlayer.seekTo(sb.getProgress());
                }
            }, 550);
        }

    }

    private String twoDigit(int value) {
        // Pads to two digits, so 5 gives "05"; values of 10 or more pass through unchanged.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.media_controller_layout, this);

        ButterKnife.bind(this);

        ivNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                fastForward();
            }
        });
        ivPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ivPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user changes seek here; setProgress calls made from code report fromUser as
                // false, which keeps the refresh loop from triggering seeks.
                if (fromUser) {
                    if (exoPlayer != null) {
                        exoPlayer.seekTo(progress);
                        // Calling the refresh here also restarts the loop that
                        // onStartTrackingTouch cancelled.
                        refreshExoProgress();
                    } else if (ijkPlayer != null) {
                        ijkPlayer.seekTo(progress);
                        refreshIjkProgress();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the periodic refresh while the thumb is held, so the thumb does not jump
                // back to the playing position mid-drag.
                refreshTimer.cancel();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        sb.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DPAD left and right are consumed on both down and up, which keeps the SeekBar's
                // own arrow-key stepping from running; a seek happens on every down event, key
                // repeats included, and other keys return false for normal handling.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            rewind();
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            fastForward();
                        }
                        break;
                    }
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    // Quick repeated presses add up to a pending position with growing steps
    private void fastForward() {

        // After the first press of a run, the step depends on pressCount: 1–9 add 5 s, 10–29 add
        // 15 s, 30–59 add 60 s, 60 and up add 180 s. For example, at 10000 ms a fresh press
        // targets 15000 and the next quick press 20000.
        if (exoPlayer != null) {
            // A non-positive duration skips the whole action, so nothing seeks before the length
            // is known.
            if (exoPlayer.getDuration() > 0) {
                // When allowGlobal returns false, the run restarts from the player's real position
                // and drops any unsent target.
                if (!RateLimiter.allowGlobal(550)) {
                    pressCount = 0;
                    pendingPosition = (int) (exoPlayer.getCurrentPosition() + 5000);
                    seekToPosition(pendingPosition);
                } else {
                    pressCount++;
                    if (pressCount < 10) {
                        pendingPosition += 5000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 30) {
                        pendingPosition += 15000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 60) {
                        pendingPosition += 60000;
                        seekToPosition(pendingPosition);
                    } else {
                        pendingPosition += 180000;
                        seekToPosition(pendingPosition);
                    }
                }
            }
        } else if (ijkPlayer != null) {
            if (ijkPlayer.getDuration() > 0) {
                if (!RateLimiter.allowGlobal(550)) {
                    pressCount = 0;
                    pendingPosition = (int) (ijkPlayer.getCurrentPosition() + 5000);
                    seekToPosition(pendingPosition);
                } else {
                    pressCount++;
                    if (pressCount < 10) {
                        pendingPosition += 5000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 30) {
                        pendingPosition += 15000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 60) {
                        pendingPosition += 60000;
                        seekToPosition(pendingPosition);
                    } else {
                        pendingPosition += 180000;
                        seekToPosition(pendingPosition);
                    }
                }
            }
        }
    }

    /**
     * Mirrors fastForward, subtracting the same press-count steps; rewind and fast-forward share
     * pressCount and pendingPosition, so switching direction mid-run continues from the same
     * target and step size.
     */
    private void rewind() {
        if (exoPlayer != null) {
            if (exoPlayer.getDuration() > 0) {
                if (!RateLimiter.allowGlobal(550)) {
                    pressCount = 0;
                    pendingPosition = (int) (exoPlayer.getCurrentPosition() - 5000);
                    seekToPosition(pendingPosition);
                } else {
                    pressCount++;
                    if (pressCount < 10) {
                        pendingPosition -= 5000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 30) {
                        pendingPosition -= 15000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 60) {
                        pendingPosition -= 60000;
                        seekToPosition(pendingPosition);
                    } else {
                        pendingPosition -= 180000;
                        seekToPosition(pendingPosition);
                    }
                }
            }
        } else if (ijkPlayer != null) {
            if (ijkPlayer.getDuration() > 0) {
                if (!RateLimiter.allowGlobal(550)) {
                    pressCount = 0;
                    pendingPosition = (int) (ijkPlayer.getCurrentPosition() - 5000);
                    seekToPosition(pendingPosition);
                } else {
                    pressCount++;
                    if (pressCount < 10) {
                        pendingPosition -= 5000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 30) {
                        pendingPosition -= 15000;
                        seekToPosition(pendingPosition);
                    } else if (pressCount < 60) {
                        pendingPosition -= 60000;
                        seekToPosition(pendingPosition);
                    } else {
                        pendingPosition -= 180000;
                        seekToPosition(pendingPosition);
                    }
                }
            }
        }
    }

    /**
     * Reschedules itself every 500 ms even when no player or duration is present, so the loop
     * keeps running until refreshTimer is cancelled.
     */
    private void refreshIjkProgress() {
        // Skipped while the duration is not positive; setMax runs before setProgress so that an
        // older, smaller max does not cap the new position.
        if (ijkPlayer != null && ijkPlayer.getDuration() > 0) {
            sb.setMax((int) ijkPlayer.getDuration());
            sb.setProgress((int) ijkPlayer.getCurrentPosition());
            // This IJK branch picks the icon from isPlaying, the actual playing state, while the
            // ExoPlayer branch uses getPlayWhenReady.
            if (ijkPlayer.isPlaying()) {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vod_pause));
            } else {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vod_start_play));
            }

            tvTotal.setText(formatTime(ijkPlayer.getDuration()));
            tvCurrent.setText(formatTime(ijkPlayer.getCurrentPosition()));
        }

        refreshTimer.schedule(new Runnable() {
            @Override
            public void run() {
                refreshIjkProgress();
            }
        }, 500);
    }

    /**
     * Same loop as refreshIjkProgress but for ExoPlayer; it also reschedules itself every 500 ms
     * whatever the player or duration.
     */
    private void refreshExoProgress() {
        if (exoPlayer != null && exoPlayer.getDuration() > 0) {
            sb.setMax((int) exoPlayer.getDuration());
            sb.setProgress((int) exoPlayer.getCurrentPosition());
            // getPlayWhenReady reports the requested state, so the pause icon shows even while the
            // player is buffering.
            if (exoPlayer.getPlayWhenReady()) {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vod_pause));
            } else {
                ivPlay.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.vod_start_play));
            }

            tvTotal.setText(formatTime(exoPlayer.getDuration()));
            tvCurrent.setText(formatTime(exoPlayer.getCurrentPosition()));
        }

        refreshTimer.schedule(new Runnable() {
            @Override
            public void run() {
                refreshExoProgress();
            }
        }, 500);
    }

    /**
     * Splits ms into hours, minutes and seconds, dropping fractions, and shows hours only when
     * nonzero. For example, 3725000 is 1 h with 125000 ms left, which is 2 min 5 s, giving
     * "01:02:05"; 65000 gives "01:05".
     */
    public String formatTime(long ms) {
        int hours = (int) (ms / (60 * 60000));
        int mins = (int) (ms - hours * 60 * 60000) / 60000;
        int secs = (int) (ms - hours * 60 * 60000 - mins * 60000) / 1000;
        return hours > 0 ? twoDigit(hours) + ":" + twoDigit(mins) + ":" + twoDigit(secs) : twoDigit(mins) + ":" + twoDigit(secs);
    }

    public void showController() {
        Logger.info("player: " + exoPlayer + " ijkplayer : " + ijkPlayer);
        // Only ever shows the bar, never hides it, and only once a player reports a positive
        // duration.
        if ((exoPlayer != null && exoPlayer.getDuration() > 0) || (ijkPlayer != null && ijkPlayer.getDuration() > 0))
            setVisibility(View.VISIBLE);
    }

    /**
     * Seeks by fraction v of a span equal to the smaller of 200 s and half the duration; for
     * example, a 120000 ms stream with v = 0.5 moves 30000 ms. It leaves pressCount untouched.
     */
    public void seekRelative(float v) {
        Logger.debug("seek " + v);
        if (exoPlayer != null) {
            if (exoPlayer.getDuration() > 0) {
                // Makes the bar visible here itself, whereas the key paths leave visibility to the
                // caller.
                setVisibility(View.VISIBLE);
                int current = (int) exoPlayer.getCurrentPosition();
                int delta = (int) (Math.min(200000, exoPlayer.getDuration() / 2) * v);

                // Follows the same reset rule as fastForward: a fresh run starts from the real
                // position, and a quick follow-up adds to the previous target.
                if (!RateLimiter.allowGlobal(550)) {
                    pendingPosition = current + delta;
                    seekToPosition(pendingPosition);
                } else {
                    pendingPosition += delta;
                    seekToPosition(pendingPosition);
                }
            }
        } else if (ijkPlayer != null) {
            if (ijkPlayer.getDuration() > 0) {
                setVisibility(View.VISIBLE);
                int current = (int) ijkPlayer.getCurrentPosition();
                int delta = (int) (Math.min(200000, ijkPlayer.getDuration() / 2) * v);

                if (!RateLimiter.allowGlobal(550)) {
                    pendingPosition = current + delta;
                    seekToPosition(pendingPosition);
                } else {
                    pendingPosition += delta;
                    seekToPosition(pendingPosition);
                }
            }
        }
    }

    /**
     * Flips playback on whichever player is set; the play/pause icon changes on the next refresh
     * tick, not here.
     */
    public void togglePlayback() {
        if (exoPlayer != null) {
            if (exoPlayer.getPlayWhenReady()) {
                exoPlayer.setPlayWhenReady(false);
            } else {
                exoPlayer.setPlayWhenReady(true);
            }
        } else if (ijkPlayer != null) {
            if (ijkPlayer.isPlaying()) {
                ijkPlayer.pause();
            } else {
                ijkPlayer.start();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-rescheduling refresh so it no longer touches the views after detach.
        refreshTimer.cancel();
    }

    /**
     * Switches to ExoPlayer, drops any IJK player and starts the refresh loop at once.
     */
    public void setMediaPlayer(SimpleExoPlayer player) {
        exoPlayer = player;
        ijkPlayer = null;
        refreshExoProgress();
    }

    /**
     * IJK counterpart of setMediaPlayer: clears the ExoPlayer and starts the IJK refresh loop.
     */
    public void setMediaPlayerIjk(AbstractMediaPlayer ijkPlayer) {
        this.ijkPlayer = ijkPlayer;
        this.exoPlayer = null;
        refreshIjkProgress();
    }
}
