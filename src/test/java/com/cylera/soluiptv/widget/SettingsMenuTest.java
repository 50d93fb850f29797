/*
 * Robolectric tests that walk PlayerActivity's settings pages with remote key presses, then check
 * the shown views, dialogs, stored Preferences and started activities. setUp starts TestSupport's
 * server, stores an active code and message, builds a resumed PlayerActivity and keeps its
 * sub_menu. Each test reaches a row through openSettingsRow, which needs the menu to be visible.
 * It reads the opened page as the menu's last child.
 */
package com.cylera.soluiptv.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylera.soluiptv.LoginActivity;
import com.cylera.soluiptv.PlayerActivity;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.SplashActivity;
import com.cylera.soluiptv.TestSupport;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The settings entry of the main screen's menu, each page reached with the remote's keys. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {
    private Activity activity;
    private ViewGroup menu;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // As LoginActivity stores them once the server accepts a code; the days-remaining page, passed
        // on the way to every lower row, shows them.
        Preferences.putString("active_code", "123456");
        Preferences.putString("active_msg", "1700000000");
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        menu = activity.findViewById(R.id.sub_menu);
    }

    /**
     * Sends each code as a full press, ACTION_DOWN then ACTION_UP. TestSupport.await is called
     * after each press with a condition that holds at once, so the next code goes out only after
     * that call returns.
     */
    private void keys(int... codes) throws Exception {
        for (int code : codes) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            TestSupport.await(() -> true);
        }
    }

    /** From the root menu's first entry to the settings entry, then down to the given row; returns its page. */
    private View openSettingsRow(int row) throws Exception {
        // With no last channel the main screen opens on the menu.
        assertEquals(View.VISIBLE, menu.getVisibility());
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Sends row + 1 DPAD_DOWN presses: row 0 gets one, and row 3, used for the factory reset
        // below, gets four.
        for (int i = 0; i <= row; i++) {
            keys(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        return page();
    }

    private View page() {
        return menu.getChildAt(menu.getChildCount() - 1);
    }

    private View focus() {
        // Searches the whole window, so focus is found wherever the keys left it; the result is
        // null when nothing has focus.
        return activity.getWindow().getDecorView().findFocus();
    }

    @Test
    public void softwareUpdateDownloadsNewerVersionAndHandsItToInstaller() throws Exception {
        SoftwareUpdateView update = (SoftwareUpdateView) openSettingsRow(0);
        // Waits for fl_root to turn visible before reading tv_new and tv_version_name, which the
        // test needs filled by the version check.
        TestSupport.await(() -> update.findViewById(R.id.fl_root).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.found_new_version), ((TextView) update.findViewById(R.id.tv_new)).getText().toString());
        assertEquals("1.1", ((TextView) update.findViewById(R.id.tv_version_name)).getText().toString());

        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ProgressBar progress = dialog.findViewById(R.id.pb);
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(100, progress.getProgress());
        assertFalse(dialog.isShowing());
        // The file is named after the version name, update_1.1.apk for 1.1. It lies in the cache
        // directory with all 262144 bytes.
        assertEquals(262144, new File(activity.getCacheDir(), "update_1.1.apk").length());

        // Installed version already the newest: no download offered.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionCode = 2;
        // LEFT, DOWN and UP leave row 0 and come back to it, so the update page is read again
        // under the raised versionCode.
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        View newest = page();
        TestSupport.await(() -> newest.findViewById(R.id.fl_root).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.newest_version), ((TextView) newest.findViewById(R.id.tv_new)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.fl_bottom).getVisibility());
    }

    @Test
    public void aFailedUpdateDownloadClosesItsDialogWithTheError() throws Exception {
        // A directory stands at the path the APK is written to, so the write fails. The test
        // expects the dialog to close, a toast naming the file and no installer start.
        assertTrue(new File(activity.getCacheDir(), "update_1.1.apk").mkdirs());
        SoftwareUpdateView update = (SoftwareUpdateView) openSettingsRow(0);
        TestSupport.await(() -> update.findViewById(R.id.fl_root).getVisibility() == View.VISIBLE);
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TestSupport.await(() -> !dialog.isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("update_1.1.apk"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void okOnTheRootMenuActsOnce() throws Exception {
        RootMenuView root = (RootMenuView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        List<Integer> clicks = new ArrayList<>();
        root.setOnMenuListener(new RootMenuView.RootMenuListener() {
            @Override
            public void onSelected(int index) {
            }

            @Override
            public void onClicked(int index) {
                clicks.add(index);
            }
        });
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        // One press sends both ACTION_DOWN and ACTION_UP, so index 0 must be recorded just once;
        // acting on both events would record it twice.
        assertEquals(Arrays.asList(0), clicks);
    }

    @Test
    public void daysRemainingShowsCodeAndExpiryThenTutorial() throws Exception {
        View days = openSettingsRow(1);
        assertEquals("123456", ((TextView) days.findViewById(R.id.tv_code)).getText().toString());
        // active_msg holds seconds since the epoch: the stored 1700000000 is shown as the moment
        // 1700000000000 ms, formatted in the default locale and time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(1700000000000L)),
                ((TextView) days.findViewById(R.id.tv_expire)).getText().toString());
        keys(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(page() instanceof TutorialView);
    }

    @Test
    public void factoryResetClearsDataAndOpensLogin() throws Exception {
        // CENTER on the root menu's first entry leads to categories being stored. The wait lasts
        // until those under parent id 200 are in DataManager, so the reset has data to remove.
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        TestSupport.await(() -> !DataManager.getCatsByParentId(200L).isEmpty());
        openSettingsRow(3);
        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Checked right after the click, so DataManager and Preferences are cleared within it.
        assertTrue(DataManager.getCatsByParentId(200L).isEmpty());
        assertNull(Preferences.getString("active_code"));
        // LoginActivity is looked for only after the main looper's clock has moved two seconds on,
        // so delayed work posted by the reset runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void autoStartIsStoredAndStartsAppOnBoot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        openSettingsRow(4);
        keys(KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER);
        // The default 0 differs from the expected 1, so a missing key fails instead of passing.
        // The later check uses default 1 against expected 0 for the same reason.
        assertEquals(1, Preferences.getInt("auto_start", 0));
        // The boot broadcast goes to the application, so the started SplashActivity is read from
        // the application's shadow, not the activity's.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.await(() -> true);
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        keys(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(0, Preferences.getInt("auto_start", 1));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        TestSupport.await(() -> true);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void fontScreenAndDecoderChoicesAreStored() throws Exception {
        openSettingsRow(5);
        keys(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.normal_box, focus().getId());
        page().findViewById(R.id.larg_box).performClick();
        // tv_size is read only after the looper runs 500 ms on, in case the choice is stored by
        // delayed work; it holds the string "2" for larg_box.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2", Preferences.getString("tv_size"));

        // LEFT goes back to the list, DOWN to the next row and RIGHT into its page. That is the
        // screen size page here; the decoder page is reached the same way below.
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        page().findViewById(R.id.two_check).performClick();
        assertEquals(1, Preferences.getInt("screen_size", 0));

        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);
        page().findViewById(R.id.hard_decode_1).performClick();
        assertEquals(1, Preferences.getInt("decode_type", 0));

        // Back on the font page, focus lands on the chosen box (Large), not on Normal.
        keys(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.larg_box, focus().getId());
    }
}
