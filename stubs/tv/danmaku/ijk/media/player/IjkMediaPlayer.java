package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (native player, not served). It decodes and renders
 * nothing: prepareAsync reports prepared (or an error for an empty source) on the main thread,
 * the duration stays unknown (0) and the position follows the wall clock while playing.
 */
public class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> options = new HashMap<>();
    private SurfaceHolder holder;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long startedAt;

    /**
     * Options are only stored in this map and never affect playback, whereas ijkplayer passes each
     * option to its native player.
     */
    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    @Override
    public void prepareAsync() {
        if (dataSource == null)
            throw new IllegalStateException("no data source");
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(dataSource)) {
                    notifyOnError(1, 0);
                } else {
                    prepared = true;
                    notifyOnPrepared();
                }
            }
        });
    }

    @Override
    public void start() {
        if (prepared && !playing) {
            startedAt = SystemClock.elapsedRealtime();
            playing = true;
        }
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playing = false;
    }

    @Override
    public void seekTo(long msec) {
        // The new position applies at once, with no seek-complete callback, whereas ijkplayer
        // seeks asynchronously.
        position = msec;
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        return playing ? position + SystemClock.elapsedRealtime() - startedAt : position;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        resetListeners();
        prepared = false;
        playing = false;
        holder = null;
    }
}
