/*
 * ButterKnife binding for FavoriteLockDialog. For each of tv_favorites, tv_lock and tv_epg it
 * finds the view, casts it into the dialog's TextView field, keeps the raw view and attaches a
 * click listener that calls onFavorite, onLock or onEpg. unbind clears the fields and detaches all
 * three listeners.
 */
package com.cylera.soluiptv.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylera.soluiptv.R;

public class FavoriteLockDialog_ViewBinding implements Unbinder {
    private FavoriteLockDialog target;

    private View favoriteView;
    private View lockView;
    private View epgView;

    public FavoriteLockDialog_ViewBinding(FavoriteLockDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_favorites, "field 'tvFavorites' and method 'onFavorite'");
        target.tvFavorites = Utils.castView(view, R.id.tv_favorites, "field 'tvFavorites'", TextView.class);
        // The raw view is kept so that unbind can remove its click listener later.
        favoriteView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a quick double press runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFavorite();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_lock, "field 'tvLock' and method 'onLock'");
        target.tvLock = Utils.castView(view, R.id.tv_lock, "field 'tvLock'", TextView.class);
        lockView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLock();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_epg, "field 'tvEPG' and method 'onEpg'");
        target.tvEPG = Utils.castView(view, R.id.tv_epg, "field 'tvEPG'", TextView.class);
        epgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEpg();
            }
        });
    }

    @Override
    public void unbind() {
        FavoriteLockDialog target = this.target;
        // The target is nulled first, so a repeated unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFavorites = null;
        target.tvLock = null;
        target.tvEPG = null;

        // Detaching the listeners drops their references to the dialog before the stored views are
        // released.
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        lockView.setOnClickListener(null);
        lockView = null;
        epgView.setOnClickListener(null);
        epgView = null;
    }
}
