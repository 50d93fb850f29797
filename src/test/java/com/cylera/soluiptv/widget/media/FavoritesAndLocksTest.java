/*
 * Robolectric tests of PlayerActivity's menu on the Live page. Long-pressing a channel row opens a
 * dialog that adds or removes a favourite and locks or unlocks the channel. Unlocking or playing a
 * locked channel asks for the lock password, and the favourites page lists and opens what was
 * marked. State passes through DataManager and Preferences, which the tests check beside the
 * views. The helpers run the main looper 100 ms before reading rows or dialogs, so lists are laid
 * out and dialogs drawn before they are touched.
 */
package com.cylera.soluiptv.widget.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.cylera.soluiptv.PlayerActivity;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.TestSupport;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.widget.SUBMenuView;
import com.cylera.soluiptv.widget.VodSeriesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The long-press dialog's favourite and lock, the lock password, and the favourites page, on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesAndLocksTest {
    private PlayerActivity activity;
    private SUBMenuView menu;
    private LeftMenuView left;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(PlayerActivity.class).setup().get();
        menu = activity.findViewById(R.id.sub_menu);
        left = (LeftMenuView) menu.getChildAt(0);
        // A new user's main screen opens on the menu's Live page: root menu, categories, channels.
        TestSupport.await(() -> left.getChildCount() == 3);
    }

    private static void idle() {
        // Advances the main looper's clock 100 ms and runs the tasks due by then.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The list at the bottom of the menu's left column. */
    private ChannelView page() {
        return (ChannelView) left.getChildAt(left.getChildCount() - 1);
    }

    private View row(int position) {
        idle();
        // getChildAt counts visible rows, not adapter positions, so position matches an adapter
        // position only while the list is scrolled to its top.
        return page().listView.getChildAt(position);
    }

    private static void click(AdapterView<?> list, int position) {
        idle();
        list.performItemClick(list.getChildAt(position), position, position);
    }

    /** The dialog on top, once drawn (its buttons take taps from then on). */
    private static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Long-presses a row and taps one of the dialog's buttons. */
    private static void longPress(View row, int button) {
        row.performLongClick();
        dialog().findViewById(button).performClick();
    }

    private boolean shows(int position, int icon) {
        View row = row(position);
        // True only if the fl_favorite_lock container and the asked icon are both visible; a
        // hidden container fails the check even with the icon shown.
        return row.findViewById(R.id.fl_favorite_lock).getVisibility() == View.VISIBLE
                && row.findViewById(icon).getVisibility() == View.VISIBLE;
    }

    /** Types into the open lock password dialog and presses Enter. */
    private static Dialog enter(String password) {
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_pwd)).setText(password);
        dialog.findViewById(R.id.btn_enter).performClick();
        return dialog;
    }

    private String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void longPressFavouritesAndLocksChannel() {
        longPress(row(0), R.id.tv_favorites);
        assertTrue(shows(0, R.id.iv_favorite));
        assertEquals("Harbor News", DataManager.getFavorites().get(0).getTitle());
        row(0).performLongClick();
        // On a favourite the same dialog entry reads remove_from_favorites, and clicking it takes
        // the mark off both in the row and in DataManager.
        assertEquals(activity.getString(R.string.remove_from_favorites), text(dialog().getWindow().getDecorView(), R.id.tv_favorites));
        dialog().findViewById(R.id.tv_favorites).performClick();
        assertFalse(shows(0, R.id.iv_favorite));
        assertTrue(DataManager.getFavorites().isEmpty());

        longPress(row(0), R.id.tv_lock);
        assertTrue(shows(0, R.id.iv_lock));
        assertTrue(DataManager.getChanByTitle("Harbor News").isLock);

        // Unlocking asks for the password (888888 until changed); change it on the way.
        longPress(row(0), R.id.tv_lock);
        Dialog dialog = dialog();
        // While et_old_pwd is shown, Enter changes the password instead of unlocking. A wrong old
        // one gives "old password error", the default 888888 lets 1234 be set, and the field then
        // hides.
        dialog.findViewById(R.id.btn_change_pwd).performClick();
        ((EditText) dialog.findViewById(R.id.et_old_pwd)).setText("000000");
        enter("1234");
        assertEquals("old password error", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_old_pwd)).setText("888888");
        enter("1234");
        assertEquals("change password success", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, dialog.findViewById(R.id.et_old_pwd).getVisibility());
        // With the field hidden, Enter unlocks, and after the change 888888 is refused: the
        // channel stays locked and the dialog stays open until 1234 is entered.
        enter("888888");
        assertEquals("password error", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(0, R.id.iv_lock));
        assertFalse(enter("1234").isShowing());
        assertFalse(shows(0, R.id.iv_lock));
        assertFalse(DataManager.getChanByTitle("Harbor News").isLock);

        // Playing a locked channel asks first: an empty password does nothing, a wrong one says so.
        longPress(row(0), R.id.tv_lock);
        // Clicking the locked row asks for the password instead of playing.
        click(page().listView, 0);
        int toasts = ShadowToast.shownToastCount();
        assertTrue(enter("").isShowing());
        // An empty password shows no toast: the toast count is the same before and after.
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(enter("888888").isShowing());
        assertEquals("password error", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves last_channel unset, so nothing has been played.
        assertNull(Preferences.getString("last_channel"));
        assertFalse(enter("1234").isShowing());
        // Once the dialog closes and the looper runs, the menu is hidden and live_info shows the
        // channel's title.
        idle();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("Harbor News", text(activity.findViewById(R.id.live_info), R.id.tv_title));
    }

    @Test
    public void favouritesPageListsAndOpensEachKind() throws Exception {
        // Marked by long press: a live channel, a film (Films page) and a series (Series page).
        longPress(row(0), R.id.tv_favorites);
        // The root menu's grid is the first child of the left column's first view. Position 1
        // leads to the Films page and 2 to the favourites page.
        GridView root = (GridView) ((ViewGroup) left.getChildAt(0)).getChildAt(0);
        click(root, 1);
        TestSupport.await(() -> left.getChildCount() == 3);
        click(page().listView, 0);
        // The first row of the Films list puts a VodChanView beside the left column as the menu's
        // second child; its first row is then long-pressed to mark the film.
        TestSupport.await(() -> menu.getChildCount() == 2);
        idle();
        longPress(((VodChanView) menu.getChildAt(1)).listView.getChildAt(0), R.id.tv_favorites);
        // right_option on the left column's second view brings up the Series page named above,
        // whose first row is then marked.
        left.getChildAt(1).findViewById(R.id.right_option).performClick();
        TestSupport.await(() -> left.getChildCount() == 3);
        longPress(row(0), R.id.tv_favorites);

        click(root, 2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page().listView.getCount(); i++) {
            titles.add(text(row(i), R.id.tv_name));
        }
        assertEquals(List.of("Harbor News", "The Quiet Valley", "Lighthouse Keepers"), titles);

        // The series opens its seasons and episodes beside the list.
        click(page().listView, 2);
        TestSupport.await(() -> menu.getChildCount() == 2);
        assertTrue(menu.getChildAt(1) instanceof VodSeriesView);
        assertEquals("Lighthouse Keepers", text(menu.getChildAt(1), R.id.tv_title));

        // The film opens its details from the server; ENTER plays it.
        click(page().listView, 1);
        // The details dialog is taken only once a dialog with iv_logo exists, since the film's
        // details come from the server after the click.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_logo) != null);
        Dialog details = dialog();
        assertEquals("The Quiet Valley", text(details.getWindow().getDecorView(), R.id.tv_title));
        details.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        idle();
        assertEquals(View.GONE, menu.getVisibility());
        // last_channel holds the title of what started playing, here the film's.
        assertEquals("The Quiet Valley", Preferences.getString("last_channel"));

        // OK brings the menu back on the favourites page; the channel plays.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(page().listView, 0);
        idle();
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals("Harbor News", text(activity.findViewById(R.id.live_info), R.id.tv_title));
    }
}
