/*
 * Robolectric tests on a 960×540 dp landscape television configuration that drive PlayerActivity's
 * SUBMenuView with remote keys. They cover the live list and its EPG page, the Films and Series
 * categories, film details dialogs, the series season and episode picker, and a locked category's
 * password dialog. Each test builds an activity against the server TestSupport starts. Assertions
 * find the menu's child views by type with page and collect their text with texts. Helpers build
 * on each other: openSeries runs openFilms first, and openFilm waits for a new dialog after OK.
 */
package com.cylera.soluiptv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cylera.soluiptv.PlayerActivity;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.TestSupport;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChans;
import com.cylera.soluiptv.widget.media.ChannelView;
import com.cylera.soluiptv.widget.media.VodChanView;
import com.cylera.soluiptv.widget.media.EpgView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The menu's live and VOD jobs on the main screen (a TV's screen), driven with the remote's keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class LiveAndVodMenuTest {
    private PlayerActivity activity;
    private SUBMenuView menu;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        // The menu whose first child, leftMenu(), holds the options row and the current list.
        menu = activity.findViewById(R.id.sub_menu);
    }

    @Test
    public void liveChannelsComeFromTheServerThenFromTheDatabase() throws Exception {
        List<String> news = Arrays.asList("Harbor News", "City Today");
        // The list arrives from the server after setup, so its names are awaited.
        TestSupport.await(() -> texts(page(leftMenu(), ChannelView.class), R.id.tv_name).equals(news));
        assertEquals(Arrays.asList("News"), texts(leftMenu(), R.id.option_content));
        // RIGHT moves to Films, and LEFT back to the live page, which must show the same two names
        // again.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        TestSupport.await(() -> texts(leftMenu(), R.id.option_content).equals(Arrays.asList("Films")));
        press(KeyEvent.KEYCODE_DPAD_LEFT);
        TestSupport.await(() -> texts(page(leftMenu(), ChannelView.class), R.id.tv_name).equals(news));
    }

    @Test
    public void selectingAChannelWithTheEpgShownAddsItsEpgPage() throws Exception {
        TestSupport.await(() -> page(leftMenu(), ChannelView.class) != null);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // Two DOWNs select City Today. The long press then opens the channel's dialog, where
        // tv_epg stores epg_show as "1".
        holdOk();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_epg).performClick();
        assertEquals("1", Preferences.getString("epg_show"));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // The EPG page is added to the menu itself, not to leftMenu, after the next selection.
        TestSupport.await(() -> page(menu, EpgView.class) != null);
        List<String> epg = texts(page(menu, EpgView.class), R.id.disc);
        // City Today's three programmes, in the order they are listed.
        assertEquals(Arrays.asList("Traffic Watch on City Today", "Town Hall on City Today", "Late Edition on City Today"), epg);
    }

    @Test
    public void aFilmShowsItsDetailsAndEnterOrThePosterPlaysIt() throws Exception {
        openFilms();
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        TestSupport.await(() -> texts(page(menu, VodChanView.class), R.id.tv_name)
                .equals(Arrays.asList("The Quiet Valley", "Salt Roads")));
        // RIGHT moves focus onto the first film before its details are opened.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        Dialog details = openFilm();
        assertEquals("The Quiet Valley", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2019", ((TextView) details.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("A teacher returns to her home valley.", ((TextView) details.findViewById(R.id.tv_introduction)).getText().toString());
        // ENTER in the details dialog plays the film and hides the menu.
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertPlaying("The Quiet Valley", "movie/501.mp4");

        // After the first film plays, CENTER and DOWN reach the second film, and a click on its
        // poster plays it.
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        openFilm().findViewById(R.id.iv_logo).performClick();
        assertPlaying("Salt Roads", "movie/502.mp4");
    }

    @Test
    public void aSeriesOpensItsSeasonsAndEpisodesAndPlaysTheChosenOne() throws Exception {
        openSeries();
        VodSeriesView picker = page(menu, VodSeriesView.class);
        // The season row shows S1 and S2, and the grid shows the first season's four episodes.
        assertEquals(Arrays.asList("S1", "S2"), texts(picker.findViewById(R.id.rv_menu), R.id.tv_range));
        assertEquals(Arrays.asList("1", "2", "3", "4"), texts(picker.findViewById(R.id.gv_item), 0));
        // RIGHT, UP, RIGHT moves to S2, whose three episodes replace the grid.
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(Arrays.asList("1", "2", "3"), texts(picker.findViewById(R.id.gv_item), 0));
        // DOWN, RIGHT, CENTER chooses episode 2 of S2.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertPlaying("Lighthouse Keepers S2E2", "movie/3122.mp4");
    }

    /** As the menu opens a series whose current episode is S10E2: seasons and episodes in number order. */
    @Test
    public void seasonsAndEpisodesFromTenOnKeepTheirNumberOrder() throws Exception {
        DataManager.saveCat(new Cat(41L, "Long Voyage", 201L, false, false));
        VodChans chans = new VodChans();
        chans.channels = new ArrayList<>();
        List<String> episodes = new ArrayList<>();
        // Episodes are added from 11 down to 1, and episodes is built by prepending, so it ends as
        // "1" to "11"; text order would instead put "10" and "11" between "1" and "2".
        for (int e = 11; e >= 1; e--) {
            chans.channels.add(new VodChan("Long Voyage S10E" + e, "series", 4100 + e, null, null, "10", String.valueOf(e), false, false, 41L, false));
            episodes.add(0, String.valueOf(e));
        }
        // Seasons 9 down to 1 get one episode each, so there are ten seasons in reverse input
        // order.
        for (int s = 9; s >= 1; s--) {
            chans.channels.add(new VodChan("Long Voyage S" + s + "E1", "series", 4000 + s, null, null, String.valueOf(s), "1", false, false, 41L, false));
        }
        VodSeriesView picker = new VodSeriesView(activity);
        // Called in the order the menu uses: season, data, then attached, then positioned on
        // episode 2.
        picker.setSeason(10);
        picker.setData(chans);
        menu.addView(picker);
        picker.setPositions(2);
        // Idles the looper so the grid lays out and selects its item.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = picker.findViewById(R.id.gv_item);
        assertEquals(episodes, texts(grid, 0));
        assertEquals("Long Voyage S10E2", ((VodChan) grid.getSelectedItem()).getChannelTitle());
    }

    @Test
    public void aLockedSeriesCategoryAsksForThePassword() throws Exception {
        openSeries();
        // The long press on the series category opens its dialog, where tv_lock locks the
        // category.
        holdOk();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_lock).performClick();
        // UP, RIGHT, RIGHT leaves for another category and comes back to Series, so the list is
        // built again with the lock.
        press(KeyEvent.KEYCODE_DPAD_UP);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        TestSupport.await(() -> texts(leftMenu(), R.id.option_content).equals(Arrays.asList("Series"))
                && page(leftMenu(), ChannelView.class) != null);
        // Opening the locked category asks for the password instead of showing the picker.
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        ((EditText) password.findViewById(R.id.et_pwd)).setText("888888");
        password.findViewById(R.id.btn_enter).performClick();
        TestSupport.await(() -> page(menu, VodSeriesView.class) != null);
    }

    /** The root menu's second entry: the Films page with its categories. */
    private void openFilms() throws Exception {
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The Films page's categories are Drama and Comedy.
        TestSupport.await(() -> texts(page(leftMenu(), ChannelView.class), R.id.tv_name).equals(Arrays.asList("Drama", "Comedy")));
    }

    /** Films, then the options row's RIGHT to Series, then down to its category: the picker opens. */
    private void openSeries() throws Exception {
        openFilms();
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        TestSupport.await(() -> texts(page(leftMenu(), ChannelView.class), R.id.tv_name)
                .equals(Arrays.asList("Lighthouse Keepers")));
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        TestSupport.await(() -> page(menu, VodSeriesView.class) != null);
    }

    /** OK on the focused film, then its details from the server. */
    private Dialog openFilm() throws Exception {
        // Kept so the await below waits for a dialog newer than any dialog shown before.
        Dialog before = ShadowDialog.getLatestDialog();
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // 600 ms beyond press's 100 ms, enough for OK's debounce to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private void assertPlaying(String title, String path) {
        shadowOf(Looper.getMainLooper()).idle();
        // Checks last_channel, a hidden menu and the controller's full stream URL, built from
        // api_base_url.
        assertEquals(title, Preferences.getString("last_channel"));
        assertEquals(View.GONE, menu.getVisibility());
        MediaControllerView controller = activity.findViewById(R.id.media_controller);
        assertEquals(activity.getString(R.string.api_base_url) + path,
                controller.exoPlayer.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    private ViewGroup leftMenu() {
        return (ViewGroup) menu.getChildAt(0);
    }

    private void press(int keyCode) {
        // Only 100 ms per key, so tests that need a debounce idle further or await.
        TestSupport.press(activity.getWindow().getDecorView(), keyCode, 100);
    }

    /** OK held down: the remote repeats it; the long press's dialog opens, then the key is let go. */
    private void holdOk() {
        // Down events with repeat counts 0 to 30, as a held key sends them.
        for (int repeat = 0; repeat <= 30; repeat++) {
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, repeat));
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        // One second of looper time lets the long press's dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static <T extends View> T page(ViewGroup parent, Class<T> type) {
        // Returns the first direct child of the type. It returns null when there is none or parent
        // is null, so awaits can call it before leftMenu() exists.
        for (int i = 0; parent != null && i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    /** Texts shown under root in views of the given id (0: every text), in order. */
    private static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        // Id 0 matches every TextView. The search is depth first in child order, so texts come out
        // in layout order.
        if (root instanceof TextView && (id == 0 || root.getId() == id)) {
            texts.add(((TextView) root).getText().toString());
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }
}
