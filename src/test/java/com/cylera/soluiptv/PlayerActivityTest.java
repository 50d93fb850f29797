/*
 * Robolectric tests that drive PlayerActivity from start to finish against the local server
 * TestSupport starts, using remote keys on the decor view, touch events and posted EventBus
 * messages, then checking views, preferences and the player fields read by reflection. Each test
 * begins from setUp's new activity, whose live menu has been awaited until it holds three
 * children. Tests that need a returning user destroy that activity and build another after storing
 * last_channel. Time moves only when the main looper is idled, so debounces, playback progress and
 * the loading speed all follow the shadow clock. The helpers menuPage, playing and playUntil turn
 * the menu, the player's current item and the clock into values the assertions compare.
 */
package com.cylera.soluiptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.ChanAndVodMessage;
import com.cylera.soluiptv.model.ChanContainer;
import com.cylera.soluiptv.model.ChangeVedioLayout;
import com.cylera.soluiptv.model.DecodeMessage;
import com.cylera.soluiptv.model.RefashMessage;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.widget.MediaControllerView;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Kept so that restartPlayingHarborNews can pause, stop and destroy the first activity before
     * it builds the next one.
     */
    private ActivityController<PlayerActivity> controller;
    private PlayerActivity activity;
    /**
     * First child of the sub_menu view. It is read again after every rebuild, because the old one
     * belongs to the destroyed activity's view tree.
     */
    private ViewGroup leftMenu;

    /** A new user's start: no channel played yet, so the menu opens on the live page. */
    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so that its first requests find the server and the
        // static playback state is already reset.
        TestSupport.startServer();
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        activity = controller.get();
        leftMenu = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sub_menu)).getChildAt(0);
        // The pages arrive only after the server answers, so this polls the looper for up to ten
        // seconds of wall time.
        TestSupport.await(() -> leftMenu.getChildCount() == 3);
    }

    private void press(int keyCode) {
        // 600 ms of looper time after each key is longer than OK's 550 ms debounce, so a key's
        // delayed action has run before the next assertion.
        TestSupport.press(activity.getWindow().getDecorView(), keyCode, 600);
    }

    /** The menu's options row and the first channel of the list below it. */
    private String menuPage() throws InterruptedException {
        TestSupport.await(() -> leftMenu.getChildCount() == 3);
        // The third child of leftMenu wraps the channel list as its own first child.
        ListView list = (ListView) ((ViewGroup) leftMenu.getChildAt(2)).getChildAt(0);
        // Joins the options row's category text to the first channel's title, for example "News:
        // Harbor News".
        return ((TextView) leftMenu.findViewById(R.id.option_content)).getText() + ": "
                + ((ChanContainer) list.getAdapter().getItem(0)).getTitle();
    }

    /** A returning user's start: the last channel, Harbor News, plays with the menu hidden. */
    private void restartPlayingHarborNews() {
        controller.pause().stop().destroy();
        // Stored before setup, so the new activity finds a last channel at start and plays it with
        // the menu hidden.
        Preferences.putString("last_channel", "Harbor News");
        controller = Robolectric.buildActivity(PlayerActivity.class).setup();
        activity = controller.get();
        leftMenu = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.sub_menu)).getChildAt(0);
    }

    private String playing() {
        // exoPlayer is private, so it is read by reflection; only the URI path is returned, such
        // as "/live/101.ts", which leaves the server's host and port out of the comparisons.
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "exoPlayer");
        return player.getCurrentMediaItem().localConfiguration.uri.getPath();
    }

    @Test
    public void liveMenuChangesCategoryAndPlaysTheChosenChannelWithItsInfo() throws Exception {
        assertEquals("News: Harbor News", menuPage());
        // DOWN then LEFT moves the category back to Sports, and RIGHT afterwards returns it to
        // News.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("Sports: Field One", menuPage());
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("News: Harbor News", menuPage());
        // Pages are trimmed in place, so no page list stays a view over pages already removed.
        assertEquals(ArrayList.class, ReflectionHelpers.getField(leftMenu, "containers").getClass());
        assertEquals(ArrayList.class, ReflectionHelpers.getField(activity.findViewById(R.id.sub_menu), "containers").getClass());

        // Two DOWNs then ENTER choose City Today, the second news channel, whose stream path the
        // test expects to be /live/102.ts.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_ENTER);
        assertEquals(View.GONE, activity.findViewById(R.id.sub_menu).getVisibility());
        assertEquals("/live/102.ts", playing());
        // Playing a channel stores it as last_channel, which a returning user's start reads.
        assertEquals("City Today", Preferences.getString("last_channel"));
        View info = activity.findViewById(R.id.live_info);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("City Today", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        TextView current = info.findViewById(R.id.tv_current_name);
        // The programme names come from the server after the info bar shows, so the current one is
        // awaited before both are compared.
        TestSupport.await(() -> current.length() > 0);
        assertEquals("Town Hall", current.getText().toString());
        assertEquals("Late Edition", ((TextView) info.findViewById(R.id.tv_next_name)).getText().toString());
    }

    @Test
    public void anEmptyCategoryOpensAnEmptyListWhileAChannelPlays() throws Exception {
        restartPlayingHarborNews();
        // The menu builds its pages when first shown; the options popup then picks the category.
        press(KeyEvent.KEYCODE_ENTER);
        TestSupport.await(() -> leftMenu.getChildCount() == 3);
        // BACK hides the menu again, then MENU opens the options popup.
        press(KeyEvent.KEYCODE_BACK);
        press(KeyEvent.KEYCODE_MENU);
        // The popup has a window of its own, so its keys go to the popup's root view and not to
        // the activity's decor view.
        View popupRoot = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView();
        TestSupport.press(popupRoot, KeyEvent.KEYCODE_DPAD_DOWN, 600);
        // DOWN then RIGHT in the popup moves the category to Radio, a category with no channels.
        TestSupport.press(popupRoot, KeyEvent.KEYCODE_DPAD_RIGHT, 600);
        assertEquals("Radio", ((TextView) leftMenu.findViewById(R.id.option_content)).getText().toString());
        TestSupport.await(() -> leftMenu.getChildCount() == 3);
        ListView list = (ListView) ((ViewGroup) leftMenu.getChildAt(2)).getChildAt(0);
        assertEquals(0, list.getAdapter().getCount());
        // Built without an error: the playing channel is looked for in an empty list.
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) {
            // A logged throwable fails the test with the log's message.
            assertNull(log.msg, log.throwable);
        }
    }

    @Test
    public void lastChannelPlaysAtStartAndNumbersAndChannelKeysSwitch() throws Exception {
        restartPlayingHarborNews();
        assertEquals(View.GONE, activity.findViewById(R.id.sub_menu).getVisibility());
        assertEquals("/live/101.ts", playing());

        // With two channels each step lands on the other one, so UP, CHANNEL_UP and DOWN alternate
        // between 101 and 102.
        press(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("/live/102.ts", playing());
        press(KeyEvent.KEYCODE_CHANNEL_UP);
        assertEquals("/live/101.ts", playing());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("/live/102.ts", playing());
        // Digits are not applied at once: City Today still plays after 0 and 1, and only a further
        // second of idle switches to Harbor News.
        press(KeyEvent.KEYCODE_0);
        press(KeyEvent.KEYCODE_1);
        assertEquals("/live/102.ts", playing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("/live/101.ts", playing());
        // A switch by number also updates last_channel.
        assertEquals("Harbor News", Preferences.getString("last_channel"));
    }

    /** A film as the menu posts it, on the default decoder (ExoPlayer). */
    private VodChan playFilm() {
        VodChan film = new VodChan();
        film.channelTitle = "The Quiet Valley";
        // Built from api_base_url so that the local server serves the film.
        film.channelUrl = activity.getString(R.string.api_base_url) + "movie/501.mp4";
        EventBus.getDefault().post(new ChanAndVodMessage(1, null, film));
        return film;
    }

    /** Moves the main looper's clock, which the player's playback time follows, until the condition holds. */
    private void playUntil(BooleanSupplier condition) throws InterruptedException {
        // Each check first advances the looper by 100 ms, so playback moves on between checks
        // until the ten-second wall-time limit in await.
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void aFilmShowsItsControllerWithItsRunningTimeAndASwipeSeeksIt() throws Exception {
        // BACK hides the live menu that a new user's start shows.
        press(KeyEvent.KEYCODE_BACK);
        playFilm();
        MediaControllerView mediaController = activity.findViewById(R.id.media_controller);
        TextView total = mediaController.findViewById(R.id.tv_total);
        // The total reads "00:00" until the duration is known, so the test waits for it to change
        // and for the controller to show.
        playUntil(() -> mediaController.getVisibility() == View.VISIBLE && !"00:00".equals(total.getText().toString()));
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "exoPlayer");
        assertSame(player, ReflectionHelpers.getField(mediaController, "exoPlayer"));
        // 01:44:00 is 104 minutes, a duration of 6,240,000 ms for the served film.
        assertEquals("01:44:00", total.getText().toString());

        // Pausing first gives a fixed position to measure the swipe's seek from.
        mediaController.findViewById(R.id.iv_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long position = player.getCurrentPosition();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A 100 ms horizontal swipe at 30% height, from a quarter to three quarters of the width,
        // which the test expects to seek 100,000 ms forward and leave playback paused.
        float y = dm.heightPixels * 0.3f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, dm.widthPixels * 0.25f, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, dm.widthPixels * 0.75f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(player.getPlayWhenReady());
        assertEquals(position + 100000, player.getCurrentPosition());
    }

    @Test
    public void aLiveChannelShowsTheLoadingSpeedUntilItPlays() throws Exception {
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // OK plays the channel after its 550 ms debounce, and the clock stops there.
        TestSupport.press(activity.getWindow().getDecorView(), KeyEvent.KEYCODE_ENTER, 550);
        SimpleExoPlayer player = ReflectionHelpers.getField(activity, "exoPlayer");
        // The test expects the live stream to report 3 × 3,600,000 = 10,800,000 ms.
        TestSupport.await(() -> player.getDuration() == 3 * 3600000);
        // One step of the clock to the speed's first second: the player, a step behind, is still loading.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        shadowOf(Looper.getMainLooper()).idle();
        TextView speed = activity.findViewById(R.id.tv_speed);
        assertEquals(View.VISIBLE, speed.getVisibility());
        // Matches text such as "12.5 KB/s": a non-zero first digit, then digits or dots, a space,
        // and B, KB or MB per second.
        assertTrue(speed.getText().toString(), speed.getText().toString().matches("[1-9][0-9.]* (B|KB|MB)/s"));
        // READY hides it; here the audio output drains at once, so READY and BUFFERING alternate after that.
        playUntil(() -> speed.getVisibility() == View.GONE);
        // Neither the loading nor the switching between READY and BUFFERING has left a player
        // error.
        assertNull(player.getPlayerError());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void filmHandsItsPlayerToTheControllerOnEachDecoder() {
        VodChan film = playFilm();
        View mediaController = activity.findViewById(R.id.media_controller);
        assertEquals("/movie/501.mp4", playing());

        // As DecodeSettingView stores the choice "hard decode 1" before it posts the event.
        Preferences.putInt("decode_type", 1);
        // The media-codec preference must be set too, as the test expects it to reach ijk as the
        // option mediacodec = 1.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(activity.getString(R.string.pref_key_using_media_codec), true).apply();
        EventBus.getDefault().post(new DecodeMessage(1));
        // After the decoder event the ExoPlayer field is cleared and an ijk player takes its
        // place.
        assertNull(ReflectionHelpers.getField(activity, "exoPlayer"));
        IjkMediaPlayer ijk = ReflectionHelpers.getField(activity, "ijkPlayer");
        // The ijk player is opened on the same full film URL, so the film carries on under the new
        // decoder.
        assertEquals(film.channelUrl, ReflectionHelpers.getField(ijk, "dataSource"));
        assertEquals(1L, (long) ((Map<String, Long>) ReflectionHelpers.getField(ijk, "options"))
                .get(IjkMediaPlayer.OPT_CATEGORY_PLAYER + ":mediacodec"));
        // The controller holds that same instance, so its buttons act on the new player.
        assertSame(ijk, ReflectionHelpers.getField(mediaController, "ijkPlayer"));
    }

    @Test
    public void screenAndFontSizeEventsAreStoredAndApplied() {
        EventBus.getDefault().post(new ChangeVedioLayout(2));
        // The event's value is stored as screen_size.
        assertEquals(2, Preferences.getInt("screen_size", 0));
        ViewGroup.LayoutParams video = activity.findViewById(R.id.surface_view).getLayoutParams();
        // Checks a 16:9 surface without float division: 960 × 540 gives 16 × 540 = 8640 and 9 ×
        // 960 = 8640.
        assertEquals(16 * video.height, 9 * video.width);

        TextView title = activity.findViewById(R.id.tv_title);
        float normal = title.getTextSize();
        // The size is stored as the string "3". The title grows by 1.3, within 0.5 px of rounding,
        // and the configuration's fontScale becomes 1.3.
        EventBus.getDefault().post(new RefashMessage(3));
        assertEquals("3", Preferences.getString("tv_size"));
        assertEquals(normal * 1.3f, title.getTextSize(), 0.5f);
        assertEquals(1.3f, activity.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void optionsPopupCategoryChangeMovesTheMenu() throws Exception {
        press(KeyEvent.KEYCODE_BACK);
        // The menu is hidden first, then MENU opens the options popup over the player.
        press(KeyEvent.KEYCODE_MENU);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View popupRoot = popup.getContentView().getRootView();
        TestSupport.press(popupRoot, KeyEvent.KEYCODE_DPAD_DOWN, 600);
        TestSupport.press(popupRoot, KeyEvent.KEYCODE_DPAD_LEFT, 600);
        // The popup's own option_content shows Sports, and the menu behind it follows to the
        // Sports page.
        assertEquals("Sports", ((TextView) popup.getContentView().findViewById(R.id.option_content)).getText().toString());
        assertEquals("Sports: Field One", menuPage());
    }

    @Test
    public void verticalSwipeOnTheRightShowsTheVolumeDialog() {
        press(KeyEvent.KEYCODE_BACK);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A swipe on the right half, at three quarters of the width, moving up from 80% to 30% of
        // the height.
        float x = dm.widthPixels * 0.75f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, dm.heightPixels * 0.8f, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, dm.heightPixels * 0.3f, 0));

        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.progress_bar);
        // The dialog's bar runs from 0 to the music stream's maximum and shows the new volume.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());
    }
}
