/*
 * Plays live channels and films chosen in the side menu, with ExoPlayer when decodeType is 0 or
 * IjkMediaPlayer for any other value, and manages the overlays drawn over the video. Menu picks,
 * decoder, layout and font changes arrive as EventBus messages while the activity is started. A
 * channel goes through playChannel, which also loads its programme guide; a film sets film so the
 * seek controller is shown. Every start passes through play, which keeps the URL for decoder
 * switches and counts network bytes into a per-second speed readout until playback is ready or
 * fails. Remote keys, number entry and touch swipes drive channel changes, seeking, volume and
 * brightness.
 */
package com.cylera.soluiptv;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.ChanAndVodMessage;
import com.cylera.soluiptv.model.ChangeVedioLayout;
import com.cylera.soluiptv.model.Channel;
import com.cylera.soluiptv.model.DecodeMessage;
import com.cylera.soluiptv.model.Epg;
import com.cylera.soluiptv.model.Listings;
import com.cylera.soluiptv.model.RefashMessage;
import com.cylera.soluiptv.widget.LiveInfoView;
import com.cylera.soluiptv.widget.MediaControllerView;
import com.cylera.soluiptv.widget.OptionsPopup;
import com.cylera.soluiptv.widget.SUBMenuView;
import com.cylera.soluiptv.widget.VideoLoadingView;
import com.cylera.soluiptv.widget.VoiceAndLightProgressDialog;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.video.VideoSize;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.disposables.Disposable;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Main screen: the video, its overlays and the menu; plays what the menu posts.
 */
public class PlayerActivity extends Activity implements Player.Listener, TransferListener {
    // tv_size "0".."3": small, normal, large, extra large
    private static final float[] FONT_SCALES = {0.85f, 1f, 1.15f, 1.3f};

    private SurfaceView surface;
    private VideoLoadingView loadingView;
    private LiveInfoView liveInfo;
    private MediaControllerView controller;
    private SUBMenuView subMenu;
    private VoiceAndLightProgressDialog progressDialog;

    /**
     * The exo player is built once and reused across plays, while play builds a new Ijk player for
     * each URL.
     */
    private SimpleExoPlayer exoPlayer;
    private IjkMediaPlayer ijkPlayer;
    /**
     * 0 selects ExoPlayer and any other value selects IjkMediaPlayer. It is read from decode_type
     * at creation and replaced by each DecodeMessage.
     */
    private int decodeType;
    /**
     * The last URL passed to play, so that a decoder switch can restart the same stream.
     */
    private String url;
    /**
     * True while a film plays. It enables the seek controller, left/right keys and
     * horizontal-swipe seeking.
     */
    private boolean film;
    /**
     * Only ExoPlayer's onVideoSizeChanged sets these. Until then they are 0, and the original
     * layout falls back to full screen.
     */
    private int videoWidth, videoHeight;
    private Disposable epgRequest;

    /**
     * Network bytes counted since the last speed tick. The player's data source can add to it off
     * the main thread, hence an AtomicLong.
     */
    private final AtomicLong bytesRead = new AtomicLong();
    private final DelayedTask speedTask = new DelayedTask();
    private final DelayedTask digitTask = new DelayedTask();
    private final DelayedTask dialogTask = new DelayedTask();
    /**
     * Channel number being typed on the remote, built up one digit at a time.
     */
    private int digits;
    /**
     * Where the current touch went down. swipe measures the move from here, and downX picks the
     * screen half.
     */
    private float downX, downY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before setContentView so that the views inflated next already use the stored
        // scale.
        applyFontSize(Preferences.getString("tv_size"));
        setContentView(R.layout.activity_player);
        surface = findViewById(R.id.surface_view);
        loadingView = findViewById(R.id.loading_view);
        liveInfo = findViewById(R.id.live_info);
        controller = findViewById(R.id.media_controller);
        subMenu = findViewById(R.id.sub_menu);
        progressDialog = new VoiceAndLightProgressDialog(this);
        // No video size is known yet, so the original layout starts at full screen.
        applyScreenSize();
        decodeType = Preferences.getInt("decode_type", 0);
        // Default for the guide display setting, stored only when none is saved yet.
        if (TextUtils.isEmpty(Preferences.getString("epg_show")))
            Preferences.putString("epg_show", "0");

        // Resumes the last watched channel if the database still holds it; otherwise the menu
        // opens so that one can be picked.
        Chan chan = DataManager.getChanByTitle(Preferences.getString("last_channel"));
        if (chan == null) {
            subMenu.showAndFocus();
        } else {
            subMenu.setChanData(chan, DataManager.getChansByCatId(chan.catId));
            playChannel(chan);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only while started, so messages posted while stopped are not handled here.
        EventBus.getDefault().register(this);
        // Resumes whichever player exists; onStop pauses it through the same method.
        setPlaying(true);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        setPlaying(false);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the speed ticks and the guide request before the players are freed.
        speedTask.cancel();
        if (epgRequest != null)
            epgRequest.dispose();
        releasePlayer();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChanAndVod(ChanAndVodMessage message) {
        // Type 0 is a live channel. Any other type plays the message's film URL with the
        // controller.
        if (message.getType() == 0) {
            playChannel(message.getChan());
        } else {
            // Set before play so that play binds and shows the seek controller.
            film = true;
            play(message.getVodChan().channelUrl);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDecode(DecodeMessage message) {
        decodeType = message.getDecodeType();
        // Releasing first makes play build the newly chosen player. If nothing has played yet (url
        // is null), the choice applies only to the next play.
        releasePlayer();
        if (url != null)
            play(url);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLayoutChange(ChangeVedioLayout message) {
        // Stored so that later video-size reports and the next start use the same layout.
        Preferences.putInt("screen_size", message.getLayoutType());
        applyScreenSize();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFontSize(RefashMessage message) {
        // Saved as the string that applyFontSize parses at the next start, then applied at once.
        Preferences.putString("tv_size", String.valueOf(message.getTheme()));
        applyFontSize(String.valueOf(message.getTheme()));
    }

    private void playChannel(Chan chan) {
        // Live channels have no seek bar, so film is cleared and the controller hidden.
        film = false;
        controller.setVisibility(View.GONE);
        play(chan.channelUrl);
        // Name and logo show at once; showEpg adds the programmes when the guide arrives.
        final Channel info = new Channel();
        info.name = chan.channelTitle;
        info.logo = chan.channelThumbnail;
        liveInfo.setData(info);
        // Drops the previous channel's guide request so that a late reply cannot label the new
        // channel.
        if (epgRequest != null)
            epgRequest.dispose();
        // Guide errors are only logged, and the info bar keeps just name and logo.
        epgRequest = ApiClient.getEpgInfo(Preferences.getString("active_code"), chan.channelId)
                .subscribe(listings -> showEpg(info, listings), e -> Logger.logException(e, ""));
    }

    // Current programme: the one whose start..stop (epoch seconds) holds now; the next follows it.
    private void showEpg(Channel info, Listings listings) {
        List<Epg> epgs = listings.epg_listings;
        long now = System.currentTimeMillis() / 1000;
        // A null list, or no listing that covers now, leaves the bar as it is. For example, with
        // now = 1000 the listing start 900, stop 1200 matches, and the listing after it becomes
        // next.
        for (int i = 0; epgs != null && i < epgs.size(); i++) {
            Epg epg = epgs.get(i);
            // Timestamps are parsed from strings. Start is inclusive and stop exclusive, so at a
            // boundary the programme that starts then wins.
            if (Long.parseLong(epg.getStart_timestamp()) <= now && now < Long.parseLong(epg.getStop_timestamp())) {
                info.current = epg.getTitle();
                info.desc_current = epg.getDescription();
                info.start_current = epg.getStart_timestamp();
                info.end_current = epg.getStop_timestamp();
                // The last listing has no following entry, so the next fields stay unset.
                if (i + 1 < epgs.size()) {
                    Epg next = epgs.get(i + 1);
                    info.next = next.getTitle();
                    info.desc_next = next.getDescription();
                    info.start_next = next.getStart_timestamp();
                    info.end_next = next.getStop_timestamp();
                }
                liveInfo.setData(info);
                return;
            }
        }
    }

    private void play(String url) {
        // Kept so that onDecode can replay the same stream.
        this.url = url;
        loadingView.hideState();
        // The speed count restarts at zero for the new stream, and the first reading comes one
        // second later.
        bytesRead.set(0);
        speedTask.schedule(this::showSpeed, 1000);
        if (decodeType == 0) {
            // The exo player's data source reports transfers to this activity, which feeds
            // bytesRead. Later plays only swap its media item.
            if (exoPlayer == null) {
                exoPlayer = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(
                        new DefaultDataSource.Factory(this).setTransferListener(this))).build();
                exoPlayer.setVideoSurfaceView(surface);
                exoPlayer.addListener(this);
            }
            exoPlayer.setMediaItem(MediaItem.fromUri(url));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        } else {
            // Any previous player is released and a fresh Ijk player is made for this URL.
            releasePlayer();
            ijkPlayer = new IjkMediaPlayer();
            // Hardware decoding for Ijk is read from the default shared preferences rather than
            // through Preferences.
            boolean mediaCodec = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean(getString(R.string.pref_key_using_media_codec), false);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", mediaCodec ? 1 : 0);
            ijkPlayer.setDisplay(surface.getHolder());
            // Playback starts only once prepareAsync finishes; onPlaying then clears the loading
            // overlay.
            ijkPlayer.setOnPreparedListener(mp -> {
                mp.start();
                onPlaying();
            });
            ijkPlayer.setOnErrorListener((mp, what, extra) -> {
                showError();
                return true;
            });
            // setDataSource can throw IOException, which is shown like any playback error.
            try {
                ijkPlayer.setDataSource(url);
                ijkPlayer.prepareAsync();
            } catch (IOException e) {
                showError();
            }
        }
        // For films the controller is bound to whichever player is active. After the Ijk branch
        // exoPlayer is null, because releasePlayer ran.
        if (film) {
            if (exoPlayer != null)
                controller.setMediaPlayer(exoPlayer);
            else
                controller.setMediaPlayerIjk(ijkPlayer);
            controller.showController();
        }
    }

    private void releasePlayer() {
        if (exoPlayer != null)
            exoPlayer.release();
        if (ijkPlayer != null)
            ijkPlayer.release();
        // Both are nulled so that play and setPlaying see no player until one is built again.
        exoPlayer = null;
        ijkPlayer = null;
    }

    private void setPlaying(boolean playing) {
        // Only one player is driven: exo if present, else Ijk.
        if (exoPlayer != null) {
            exoPlayer.setPlayWhenReady(playing);
        } else if (ijkPlayer != null) {
            if (playing)
                ijkPlayer.start();
            else
                ijkPlayer.pause();
        }
    }

    private void showSpeed() {
        // getAndSet(0) reads and clears in one step, so each tick shows only the last second's
        // bytes. For example, 250000 accumulated bytes are shown and the count starts again at 0.
        // The task then reschedules itself until onPlaying, showError or onDestroy cancels it.
        loadingView.setSpeed(bytesRead.getAndSet(0));
        speedTask.schedule(this::showSpeed, 1000);
    }

    private void onPlaying() {
        speedTask.cancel();
        loadingView.hideSpeed();
        loadingView.hideState();
        if (film)
            controller.showController();
    }

    private void showError() {
        speedTask.cancel();
        loadingView.hideSpeed();
        // Tells a stream failure apart from no connection: without an active, connected network,
        // the network error is shown instead.
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected())
            loadingView.showError();
        else
            loadingView.showNetworkError();
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // READY ends the speed display, and BUFFERING, such as a stall mid-stream, starts it
        // again.
        if (state == Player.STATE_READY)
            onPlaying();
        else if (state == Player.STATE_BUFFERING)
            speedTask.schedule(this::showSpeed, 1000);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        showError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
        videoWidth = size.width;
        videoHeight = size.height;
        // Recomputes the box so that the original layout can use the real aspect ratio.
        applyScreenSize();
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytes) {
        // Only network transfers count, so cached or local reads do not inflate the speed.
        if (isNetwork)
            bytesRead.addAndGet(bytes);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    }

    // screen_size as layout_settings labels it: 0 original (the video's ratio, once known), 1 full screen, 2 16:9, 3 4:3
    private void applyScreenSize() {
        int type = Preferences.getInt("screen_size", 0);
        // A ratio of 0 means fill the screen: type 1, or type 0 before any size is known.
        float ratio = type == 2 ? 16f / 9 : type == 3 ? 4f / 3 : type == 0 && videoHeight > 0 ? (float) videoWidth / videoHeight : 0;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = surface.getLayoutParams();
        // The largest box of that ratio that fits. For example, 4:3 on 1920x1080 gives width
        // min(1920, round(1080*4/3)=1440)=1440 and height min(1080, round(1920/(4/3))=1440)=1080.
        lp.width = ratio == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.min(dm.widthPixels, Math.round(dm.heightPixels * ratio));
        lp.height = ratio == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : Math.min(dm.heightPixels, Math.round(dm.widthPixels / ratio));
        surface.setLayoutParams(lp);
    }

    private void applyFontSize(String tvSize) {
        Configuration config = new Configuration(getResources().getConfiguration());
        // An empty setting means index 1 (scale 1.0). Otherwise the stored digit is the index into
        // FONT_SCALES.
        float scale = FONT_SCALES[TextUtils.isEmpty(tvSize) ? 1 : Integer.parseInt(tvSize)];
        // Ratio from the current scale to the new one. For example, going from 1.0 to 1.3
        // multiplies text on screen by 1.3.
        float ratio = scale / config.fontScale;
        config.fontScale = scale;
        // Views inflated from now on use the new scale. Views already on screen keep their pixel
        // sizes, so scaleText resizes them.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // peekDecorView does not create the window decor; when it returns null, instanceof fails
        // and nothing is scaled.
        scaleText(getWindow().peekDecorView(), ratio);
    }

    private void scaleText(View view, float ratio) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Set in pixels so that the current size is multiplied once and not converted again
            // through the new font scale.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * ratio);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                scaleText(group.getChildAt(i), ratio);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the menu is visible, every key except BACK goes to default handling, and BACK
        // hides the menu.
        if (subMenu.getVisibility() == View.VISIBLE) {
            if (keyCode != KeyEvent.KEYCODE_BACK)
                return super.onKeyDown(keyCode, event);
            subMenu.hide();
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                subMenu.showAndFocus();
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
            case KeyEvent.KEYCODE_CHANNEL_UP:
                subMenu.prevChannel();
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                subMenu.nextChannel();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showOptions();
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // Left and right open the seek bar only for films; for live channels they fall
                // through to default handling.
                if (!film)
                    break;
                controller.showController();
                controller.findViewById(R.id.sb).requestFocus();
                return true;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // Digits build one number: pressing 1 then 2 gives 1*10+2 = 12. The task scheduled 1.5
            // s later selects that channel and resets digits to 0.
            digits = digits * 10 + keyCode - KeyEvent.KEYCODE_0;
            digitTask.schedule(() -> {
                subMenu.selectChannel(digits);
                digits = 0;
            }, 1500);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showOptions() {
        // The popup is built from the menu's option data. Picking an option stores its position in
        // PlaybackState.lastIndex and reopens the menu with its selection cleared.
        OptionsPopup popup = new OptionsPopup(this, subMenu.getOptionData());
        popup.setOptionsListener(new OptionsPopup.OptionsListener() {
            @Override
            public void onDismissed() {
            }

            @Override
            public void onRadioSelected(int position) {
                PlaybackState.lastIndex = position;
                subMenu.showAndFocus();
                subMenu.clearOptionSelection();
            }

            @Override
            public void onInteraction() {
            }

            @Override
            public void onCategoryChanged(int categoryIndex) {
                subMenu.setOptionPosition(categoryIndex);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // dy is down minus up, so an upward swipe is positive.
            swipe(event.getX() - downX, downY - event.getY());
        }
        // Every touch event is consumed so that the down position is always recorded before the
        // up.
        return true;
    }

    // A horizontal swipe seeks a film; a vertical one (upwards positive) sets volume on the right half, brightness on the left.
    private void swipe(float dx, float dy) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A move shorter than the system touch slop in both directions counts as a tap and does
        // nothing.
        if (Math.max(Math.abs(dx), Math.abs(dy)) < ViewConfiguration.get(this).getScaledTouchSlop())
            return;
        // The larger component decides. A horizontal swipe during a live channel is ignored.
        if (Math.abs(dx) > Math.abs(dy)) {
            // Seeks by the fraction of screen width. For example, a 480 px swipe on a 1920 px wide
            // screen passes 0.25.
            if (film)
                controller.seekRelative(dx / dm.widthPixels);
            return;
        }
        // Fraction of screen height. Swiping up half the screen gives 0.5, that is, half the
        // volume range or half of full brightness.
        float share = dy / dm.heightPixels;
        if (downX > dm.widthPixels / 2f) {
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
            int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The step is rounded to whole volume units and clamped to 0..max. With max 15 and
            // volume 5, a share of 0.5 adds round(7.5)=8, giving 13.
            int volume = Math.max(0, Math.min(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC) + Math.round(share * max)));
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            showProgress(android.R.drawable.ic_lock_silent_mode_off, volume, max);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // A negative window value means the system brightness applies, so the start is read
            // from settings (0..255, default 128) and scaled to 0..1.
            float brightness = lp.screenBrightness >= 0 ? lp.screenBrightness
                    : Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128) / 255f;
            // Clamped to at least 0.01 so that the window is never set fully dark.
            lp.screenBrightness = Math.max(0.01f, Math.min(1f, brightness + share));
            getWindow().setAttributes(lp);
            // Brightness is shown as a percentage of 100.
            showProgress(android.R.drawable.star_big_on, Math.round(lp.screenBrightness * 100), 100);
        }
    }

    private void showProgress(int image, int progress, int max) {
        progressDialog.setProgressImage(image);
        progressDialog.setProgressAndMax(progress, max);
        progressDialog.show();
        // Each show schedules a dismissal 1.5 s later.
        dialogTask.schedule(progressDialog::dismiss, 1500);
    }
}
