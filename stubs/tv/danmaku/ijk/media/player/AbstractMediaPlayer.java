package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's AbstractMediaPlayer (native player, not served): keeps the listeners
 * and notifies them.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    /**
     * Only the prepared and error listeners are kept, whereas ijkplayer's AbstractMediaPlayer also
     * holds completion, buffering, seek, size and info listeners.
     */
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void resetListeners() {
        onPreparedListener = null;
        onErrorListener = null;
    }

    protected final void notifyOnPrepared() {
        if (onPreparedListener != null)
            onPreparedListener.onPrepared(this);
    }

    protected final boolean notifyOnError(int what, int extra) {
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }
}
