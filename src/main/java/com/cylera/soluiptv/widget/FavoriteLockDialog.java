/*
 * Dialog with three toggles for a channel: favorite, lock and EPG display. The constructor takes
 * the current favorite and locked states, and the EPG state comes from the epg_show preference.
 * Each state that is on marks its TextView selected and swaps its label to the reverse action. A
 * click passes the inverse of the stored state to the listener, if one is set, and then cancels
 * the dialog; the dialog changes no flags or preferences itself.
 */
package com.cylera.soluiptv.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Preferences;

public class FavoriteLockDialog extends Dialog {
    public interface FavoriteLockListener {
        void favoriteToggled(boolean enabled);
        void lockToggled(boolean enabled);
        void epgToggled(boolean enable);
    }

    private boolean favorite;
    private boolean locked;
    private boolean epg;

    private FavoriteLockListener listener;

    @BindView(R.id.tv_favorites)
    TextView tvFavorites;
    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.tv_epg)
    TextView tvEPG;

    /**
     * Must be set before a click to receive it; with no listener, clicks only close the dialog.
     */
    public void setListener(FavoriteLockListener listener) {
        this.listener = listener;
    }

    public FavoriteLockDialog(Context context, boolean favorite, boolean locked) {
        super(context, R.style.DialogTheme);
        setup(favorite, locked);
    }

    private void setup(boolean favorite, boolean locked) {
        this.favorite = favorite;
        this.locked = locked;

        setContentView(R.layout.favorite_lock_dialog_layout);
        ButterKnife.bind(this);

        String epg_show = Preferences.getString("epg_show");
        // Only the exact string "1" turns EPG on; a null, empty or other value leaves epg false
        // and the default label.
        if (!TextUtils.isEmpty(epg_show) && epg_show.equals("1")) {
            this.epg = true;
            tvEPG.setSelected(true);
            tvEPG.setText(R.string.hide_epg);
        }

        if (favorite) {
            tvFavorites.setSelected(true);
            tvFavorites.setText(R.string.remove_from_favorites);
        }

        if (locked) {
            tvLock.setSelected(true);
            tvLock.setText(R.string.unlock_channel);
        }
    }

    @OnClick(R.id.tv_favorites)
    public void onFavorite() {
        if (listener != null) {
            // Sends the requested new state; for example, a channel that is already a favorite
            // gives favoriteToggled(false).
            listener.favoriteToggled(!favorite);
        }
        // Cancels the dialog whether or not a listener was notified.
        this.cancel();
    }

    @OnClick(R.id.tv_lock)
    public void onLock() {
        if (listener != null) {
            listener.lockToggled(!locked);
        }
        this.cancel();
    }

    @OnClick(R.id.tv_epg)
    public void onEpg() {
        if (listener != null) {
            listener.epgToggled(!epg);
        }
        this.cancel();
    }
}
