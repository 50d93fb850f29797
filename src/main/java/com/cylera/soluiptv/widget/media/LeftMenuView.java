/*
 * Builds the TV app's left-hand menu as a vertical stack of pages: a four-entry root menu, then,
 * depending on the entry, an options row with a channel or VOD category list, a favorites list or
 * a settings submenu. The containers list holds the same pages in the same order as the child
 * views, so index N is child N, and trimContainers cuts both back whenever a higher level changes.
 * Lists come either from ApiClient requests or, for categories loaded before, from DataManager on
 * an io thread, with the latest subscription kept in pendingRequest. Side pages such as the EPG,
 * VOD series and settings panes are not added here but handed to AddMenuListener or
 * AddVodListener, and final choices go to LeftMenuListener. dispatchKeyEvent and getFocus move
 * focus between pages using innerPosition and the static PlaybackState flags.
 */
package com.cylera.soluiptv.widget.media;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cylera.soluiptv.LoginActivity;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.helper.ScreenUtils;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.CatList;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.ChanAndVodMessage;
import com.cylera.soluiptv.model.ChanContainer;
import com.cylera.soluiptv.model.Chans;
import com.cylera.soluiptv.model.Epg;
import com.cylera.soluiptv.model.Listings;
import com.cylera.soluiptv.model.Menu;
import com.cylera.soluiptv.model.MovieInfo;
import com.cylera.soluiptv.model.UserInfo;
import com.cylera.soluiptv.model.VersionInfo;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChanContainer;
import com.cylera.soluiptv.model.VodChans;
import com.cylera.soluiptv.widget.AutoStartView;
import com.cylera.soluiptv.widget.DaysRemainingView;
import com.cylera.soluiptv.widget.DecodeSettingView;
import com.cylera.soluiptv.widget.FavoriteLockDialog;
import com.cylera.soluiptv.widget.FontSetView;
import com.cylera.soluiptv.widget.LayoutSettingsView;
import com.cylera.soluiptv.widget.LockPasswordView;
import com.cylera.soluiptv.widget.MenuViewable;
import com.cylera.soluiptv.widget.OptionsView;
import com.cylera.soluiptv.widget.RootMenuView;
import com.cylera.soluiptv.widget.SoftwareUpdateView;
import com.cylera.soluiptv.widget.SubMenuView;
import com.cylera.soluiptv.widget.TutorialView;
import com.cylera.soluiptv.widget.VodSeriesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * As a MenuViewable, the whole menu can itself be given focus through getFocus and resumeFocus by
 * the screen that hosts it.
 */
public class LeftMenuView extends LinearLayout implements MenuViewable {
    /**
     * Index of the active root entry, as set in initMenu's onSelected: 0 live channels, 1 VOD, 2
     * favorites, 3 settings. resumeFocus, dispatchKeyEvent, getOptionsData and setOptionPosition
     * all branch on it.
     */
    public int menuPosition = 0;
    /**
     * Holds only the most recent subscription. loadVodChans and loadVodSeries dispose the previous
     * one before replacing it; the other loaders assign over the field directly. Several key and
     * selection paths dispose it so a late response cannot add a page for a selection that is
     * gone.
     */
    Disposable pendingRequest;
    /**
     * One OptionsView is shared by the live category selector and the Films/Series selector. It is
     * created on first use, added again each time either menu opens, and its listener is replaced
     * each time.
     */
    private OptionsView options;
    /**
     * Live categories from the first getLiveCategories response, kept for later visits so the
     * request runs only while this is null or empty.
     */
    private List<Cat> categories;
    /**
     * Together with currentChan, the last played channel and the list it was played from, set by
     * switchChannel or setChannelContext and used to restore the highlighted row.
     */
    private List<Chan> channels;
    private Chan currentChan;
    private RootMenuView rootMenu;
    /**
     * Index into containers that getFocus will focus: 0 is the root menu, 1 the options row, 2 the
     * list below it. Key handling raises and lowers it as focus moves.
     */
    private int innerPosition = 0;
    private List<VodChan> vodChans;
    private VodChan currentVodChan;
    private List<Cat> vodCategories;
    /**
     * Category ids whose contents were already fetched from the server. Later selections of the
     * same id read DataManager instead of calling the API again.
     */
    private List<Integer> loadedChannelCategoryIds = new ArrayList<>();
    private List<Integer> loadedVodCategoryIds = new ArrayList<>();
    /**
     * Position in categories shown by the options row. Left and right wrap around at both ends.
     */
    private int categoryIndex = 0;
    /**
     * Pages in the same order as the child views. Index lookups here are used to pick the previous
     * or next page to focus, so every addView in this class is paired with an add here.
     */
    private List<MenuViewable> containers = new ArrayList<>();
    AddMenuListener addMenuListener;
    private AddVodListener addVodListener;
    /**
     * Receives VOD pages built here and shown elsewhere. onVodCleared is sent before a new
     * category is loaded, onVodPageOpened when a Series or favorites row is highlighted.
     */
    public interface AddVodListener {
        void onVodPageOpened();

        void onVodListReady(MenuViewable vodCategoryView, List<VodChan> vodChans);

        void onVodSeriesReady(MenuViewable vodChannelView, VodChans vodChans);
        void onVodCleared();
    }
    /**
     * Receives side pages such as the EPG list and settings panes; onMenuCleared asks the host to
     * remove whatever it is showing.
     */
    public interface AddMenuListener {
        void onMenuPageAdded(MenuViewable menuViewable);

        void onMenuCleared();
    }
    /**
     * Gets the final playback choice after any password prompt has been passed.
     */
    public interface LeftMenuListener {
        void onChannelSelected(Chan chan, List<Chan> channels);

        void onVodSelected(VodChan vodChan);
    }

    /**
     * Read once when the view is built. In the layout editor isInEditMode is true and DataManager
     * is not touched, so the field is null there.
     */
    private UserInfo userInfo = isInEditMode() ? null : DataManager.getUserInfo();
    private LeftMenuListener leftMenuListener;
    private int vodCategoryIndex = 0;
    /**
     * Shared by every subscription in this class. It only logs, so a failed load leaves the menu
     * as it was with no page added.
     */
    private Consumer<Throwable> errorHandler = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) {
            Logger.logException(throwable, "");
        }
    };

    public LeftMenuView(Context context) {
        this(context, null);
    }

    public LeftMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The root menu is built immediately, so the view always has at least one child and one
     * container.
     */
    public LeftMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Turns a seconds-since-epoch string into local date and time text. Anything from the first
     * "==" on is dropped first: for "100==abc" only "100" is parsed, giving 100000 ms after the
     * epoch. A null or non-numeric value throws.
     */
    private String formatTimestamp(String msg) {
        // Without "==", the whole string is parsed as the number of seconds.
        if (msg.contains("==")) {
            msg = msg.split("==")[0];
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(Long.parseLong(msg) * 1000));
    }

    //remove every container after the given position
    private void trimContainers(int position) {
        // Keeps the row of child views and the containers list in step, so index N in containers
        // is child N. The view at the given position stays and everything after it goes. For
        // example, with 4 children and position 1, two views are removed from index 2, and from
        // containers too.
        removeViews(position + 1, getChildCount() - position - 1);
        // subList is a view of the list, so clearing it removes those entries from containers
        // itself.
        containers.subList(position + 1, containers.size()).clear();

        // The subscription is disposed but the field keeps its reference; a response for the page
        // that was just removed is then never delivered.
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
    }

    /**
     * Loads the subcategories of a Films or Series entry. A category fetched before is read from
     * DataManager by parentId on an io thread and delivered on the main thread; otherwise the API
     * is called, the id recorded and the result sorted by categoryId before the page is added.
     */
    private void loadVodCategory(int position, final List<Cat> categoryList) {
        int categoryId = categoryList.get(position).categoryId.intValue();
        if (loadedVodCategoryIds.contains(categoryId)) {
            // The emitted value only starts the chain; apply reads parentId again from
            // categoryList rather than using it.
            pendingRequest = Observable.just(Integer.valueOf(categoryList.get(position).parentId.intValue()))
                    .flatMap(new Function<Integer, Observable<List<Cat>>>() {
                        @Override
                        public Observable<List<Cat>> apply(Integer s) throws Exception {
                            return Observable.just(DataManager
                                    .getCatsByParentId(categoryList.get(position).parentId.longValue()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Cat>>() {
                        @Override
                        public void accept(List<Cat> cats) throws Exception {
                            addVodCategoryView(cats, categoryList.get(position).categoryId);
                        }
                    }, errorHandler);
        } else {
            // categoryId is also passed on as the page tag, so addVodCategoryView can tell Films
            // (tag 2) from Series (tag 1).
            pendingRequest = ApiClient.getVodCategories(userInfo, categoryList.get(position).categoryId, categoryList.get(position).parentId)
                    .subscribe(new Consumer<CatList>() {
                        @Override
                        public void accept(CatList catList) throws Exception {
                            // The id is recorded only on success, so a failed request is tried
                            // again the next time this category is shown.
                            loadedVodCategoryIds.add(categoryList.get(position).categoryId.intValue());
                            // Ascending categoryId order: for ids 5 and 3 the comparator returns
                            // 2, so 3 comes first.
                            Collections.sort(catList.category, new Comparator<Cat>() {
                                public int compareCats(Cat o1, Cat o2) {
                                    return o1.categoryId.intValue() - o2.categoryId.intValue();
                                }

                                @Override
                                public int compare(Cat o1, Cat o2) {
                                    return compareCats(o1, o2);
                                }
                            });
                            addVodCategoryView(catList.category, categoryList.get(position).categoryId);
                        }
                    }, errorHandler);
        }
    }
    /**
     * Shows the live category selector, from cache when categories is non-empty and after a
     * getLiveCategories request otherwise. showCategoryOptions needs at least one category, since
     * it reads the entry at categoryIndex.
     */
    private void showChannelCategories(long tag) {
        if (categories != null && categories.size() > 0) {
            showCategoryOptions(categories);
        } else {
            // The response replaces the cache before the page is built, so later visits skip the
            // request.
            pendingRequest = ApiClient.getLiveCategories(userInfo).subscribe(new Consumer<CatList>() {
                @Override
                public void accept(CatList catList) throws Exception {
                    categories = catList.category;
                    showCategoryOptions(catList.category);
                }
            }, errorHandler);
        }
    }
    /**
     * Long-press dialog for a live channel. Favorite and lock changes are written through a
     * ChanContainer wrapping the channel, then the list redraws. Setting a lock applies at once,
     * while removing one needs the password first. The EPG toggle flips the epg_show preference
     * between "0" and "1".
     */
    private void showFavoriteDialog(final Chan chan, final ChannelView channelView) {
        FavoriteLockDialog favoriteLockDialog = new FavoriteLockDialog(getContext(), chan.isFavorite, chan.isLock);
        favoriteLockDialog.show();
        favoriteLockDialog.setListener(new FavoriteLockDialog.FavoriteLockListener() {
            // Created once per dialog, so every toggle in this dialog writes through the same
            // wrapper.
            ChanContainer container = new ChanContainer(chan);

            @Override
            public void favoriteToggled(boolean toggled) {
                container.setIsFavorite(toggled);
                channelView.scheduleRefresh();
            }

            @Override
            public void lockToggled(boolean locked) {
                // Only locking is applied directly; unlocking waits for onUnlock from the password
                // view.
                if (locked) {
                    container.setIsLock(locked);
                    channelView.scheduleRefresh();
                } else {
                    final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
                    LockPasswordView lockPasswordView = new LockPasswordView(getContext());
                    dlg.setContentView(lockPasswordView);
                    dlg.show();
                    lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                        @Override
                        public void onUnlock() {
                            Logger.debug("on enter");
                            dlg.dismiss();
                            container.setIsLock(false);
                            channelView.scheduleRefresh();
                        }
                    });
                }
            }
            @Override
            public void epgToggled(boolean epgToggled) {
                // The boolean argument is not read; the new state comes from the stored
                // preference. An unset or empty value leaves everything unchanged.
                String displayState = Preferences.getString("epg_show");
                if (TextUtils.isEmpty(displayState)) {
                    return;
                }
                if (displayState.equals("0")) {
                    Preferences.putString("epg_show", "1");
                } else {
                    // Turning the EPG off also disposes any pending EPG request and clears the
                    // side page, so the EPG list does not stay visible or arrive later.
                    Preferences.putString("epg_show", "0");
                    if (addMenuListener != null) {
                        if (pendingRequest != null) {
                            pendingRequest.dispose();
                            pendingRequest = null;
                        }
                        addMenuListener.onMenuCleared();
                    }
                }
            }
        });
    }
    private void openContainerOptions(ChanContainer chanContainer, MenuViewable menuViewable) {
        showFavoriteOptions(chanContainer, menuViewable);
    }
    /**
     * Shows movie details in a dialog. Enter or DPAD center on the dialog, or the view's own
     * action, plays the movie and closes the dialog.
     */
    private void showMovieDialog(final MovieInfo movieInfo) {
        final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
        VodMovieView vodMovieView = new VodMovieView(getContext());
        vodMovieView.setData(movieInfo);
        dlg.setContentView(vodMovieView);
        if (dlg.getWindow() != null) {
            // Size is a fraction of the screen: on 1920x1080 this gives 1305 by 683 pixels after
            // truncation to int.
            dlg.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.68),
                    (int) (ScreenUtils.getScreenHeight() * 0.633));
        }
        // Only the two confirm keys are consumed; every other key returns false and keeps its
        // default handling, including back.
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                boolean handled = false;
                switch (keyEvent.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        playVod(movieInfo.getVodChan());
                        dlg.dismiss();
                        handled = true;
                        break;
                }
                return handled;
            }
        });

        vodMovieView.setAction(new VodMovieView.OnActionListener() {
            @Override
            public void onAction() {
                playVod(movieInfo.getVodChan());
                dlg.dismiss();
            }
        });
        dlg.show();
    }
    /**
     * A locked VOD item asks for the password first; either way the movie details are fetched
     * before anything plays.
     */
    private void openVodChan(final VodChan vodChan) {
        if (vodChan.isLock) {
            final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView lockPasswordView = new LockPasswordView(getContext());
            dlg.setContentView(lockPasswordView);
            dlg.show();
            lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                @Override
                public void onUnlock() {
                    Logger.debug("on enter");
                    dlg.dismiss();
                    loadMovieInfo(vodChan);
                }
            });
        } else {
            loadMovieInfo(vodChan);
        }
    }
    /**
     * Builds the season and episode page from a category's VOD items and hands it to
     * AddVodListener. An empty list produces nothing.
     */
    private void showVodSeries(VodChans chans) {
        if (chans.channels.size() > 0) {
            VodSeriesView vodSeriesView = new VodSeriesView(getContext());
            // contains relies on VodChan's equals. When the playing item is in this list, its
            // series and sets strings are parsed as ints to preselect season and episode; a
            // non-numeric value throws.
            if (chans.channels.contains(currentVodChan)) {
                vodSeriesView.setSeason(Integer.parseInt(currentVodChan.getSeries()));
            }
            vodSeriesView.setData(chans);
            if (chans.channels.contains(currentVodChan)) {
                int position = Integer.parseInt(currentVodChan.getSets());
                vodSeriesView.setPositions(position);
            }
            // Delivered only while a ChannelView still has focus, so a response that arrives after
            // the user has moved to another page is dropped.
            if (getFocusedChild() instanceof ChannelView && addVodListener != null) {
                addVodListener.onVodListReady(vodSeriesView, chans.channels);
            }
        }
    }
    private void loadEpg(Integer channelId) {
        // Uses the activation code from userInfo; the listings go to showEpg, which has the same
        // focus check as the VOD pages.
        pendingRequest = ApiClient.getEpgInfo(userInfo.activeCode, channelId).subscribe(new Consumer<Listings>() {
            @Override
            public void accept(Listings listings) throws Exception {
                showEpg(listings.epg_listings);
            }
        }, errorHandler);
    }
    private void loadVodChans(Long categoryId) {
        // The previous request is disposed first, so only the most recent category's items can
        // arrive.
        cancelRequest();
        pendingRequest = ApiClient.getVodChannels(categoryId, userInfo).subscribe(new Consumer<VodChans>() {
            @Override
            public void accept(VodChans chans) throws Exception {
                showVodSeries(chans);
            }
        }, errorHandler);
    }
    /**
     * Builds the favorites page, whose items may wrap a Chan, a VodChan or a Cat. The parameter
     * shadows the field, hence this.containers below. Click opens the item, long-press opens
     * favorite and lock options.
     */
    private void addContainerView(final List<ChanContainer> containers) {
        final ChannelView containerView = new ChannelView(getContext());
        containerView.setShowIcon(true);
        containerView.setData(containers);
        // Added to containers before addView here; the order between the two does not matter as
        // long as both happen.
        this.containers.add(containerView);
        addView(containerView);

        // Highlighting a favorite only signals onVodPageOpened; nothing is loaded until a click.
        containerView.setOnAction(new ChannelView.ChannelActionListener() {
            @Override
            public void onItemSelected(int position) {
                if (addVodListener != null) {
                    addVodListener.onVodPageOpened();
                }
            }
            @Override
            public void onItemClicked(int position) {
                openContainer(containers, position);
            }
            @Override
            public void onItemLongClicked(int position) {
                openContainerOptions(containers.get(position), containerView);
            }
        });
    }
    /**
     * Opens a favorite by the type of the wrapped object. Anything that is neither a Chan nor a
     * VodChan is cast to Cat.
     */
    private void openContainer(List<ChanContainer> containers, int position) {
        Object object = containers.get(position).getChanOrCat();
        if (object instanceof Chan) {
            Chan chan = (Chan) object;
            // A favorite channel plays with the full list of its category from DataManager, not
            // with the favorites list.
            playChannel(chan, DataManager.getChansByCatId(chan.catId));
        } else if (object instanceof VodChan) {
            openVodChan((VodChan) object);
        } else {
            final Cat category = (Cat) object;
            // An unlocked category loads its items at once; a locked one needs the password first.
            if (!category.isLock) {
                loadVodChans(category.categoryId);
            } else {
                final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
                LockPasswordView lockPasswordView = new LockPasswordView(getContext());
                dlg.setContentView(lockPasswordView);
                dlg.show();
                lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                    @Override
                    public void onUnlock() {
                        Logger.debug("on enter");
                        dlg.dismiss();
                        loadVodChans(category.categoryId);
                    }
                });
            }
        }
    }

    /**
     * Adds a live channel list. Highlighting a row clears any side page and, when epg_show is "1",
     * loads that channel's EPG. Click plays the channel, long-press opens the favorite and lock
     * dialog.
     */
    private void addChannelView(final List<Chan> channels, final Cat category) {
        final ChannelView channelView = new ChannelView(getContext());
        channelView.setShowIcon(true);
        channelView.setChannels(channels);
        addView(channelView);
        containers.add(channelView);
        channelView.setOnAction(new ChannelView.ChannelActionListener() {
            @Override
            public void onItemSelected(int position) {
                if (addMenuListener != null) {
                    // Disposes the request for the previously highlighted row, so its EPG cannot
                    // appear after the highlight has moved.
                    if (pendingRequest != null) {
                        pendingRequest.dispose();
                        pendingRequest = null;
                    }
                    addMenuListener.onMenuCleared();
                }
                String displayState = Preferences.getString("epg_show");
                if (TextUtils.isEmpty(displayState)) {
                    return;
                }
                // An unset or empty epg_show returns above, so the EPG is loaded only when the
                // value is exactly "1".
                if (displayState.equals("1")) {
                    Chan item = channels.get(position);
                    loadEpg(item.channelId);
                }
            }
            @Override
            public void onItemClicked(final int position) {
                Chan chan = channels.get(position);
                playChannel(chan, channels);
            }
            @Override
            public void onItemLongClicked(int position) {
                showFavoriteDialog(channels.get(position), channelView);
            }
        });

        // The saved position is restored only if this list starts with the same channel as the
        // last played list; an empty list has none. this.channels must be non-null whenever
        // currentChan is set.
        if (currentChan != null && !channels.isEmpty() && channels.get(0).channelId.intValue() == this.channels.get(0).channelId.intValue()) {
            // Runs 300 ms later on the UI thread. indexOf uses Chan's equals; when the played
            // channel is found, innerPosition 2 points getFocus at this list.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    int position = channels.indexOf(currentChan);
                    Logger.info("find current position : " + position);
                    if (position >= 0) {
                        // 2 is this list's index in containers (root 0, options 1).
                        innerPosition = 2;
                        channelView.setPosition(position);
                    }
                }
            }, 300);
        }
    }
    /**
     * Adds the subcategory list of Films (tag 2) or Series (tag 1). When the current VOD item's
     * parent matches this tag, the row of its category is highlighted after 100 ms. Films rows
     * load items on highlight; Series rows do too unless locked, and locked Series rows load on
     * click after the password.
     */
    private void addVodCategoryView(final List<Cat> categories, final Long tag) {
        final ChannelView vodCategoryView = new ChannelView(getContext());
        vodCategoryView.setShowIcon(false);
        vodCategoryView.setVodCategories(categories);
        addView(vodCategoryView);
        containers.add(vodCategoryView);
        // Both lookups return -1 when no VOD item is current.
        long parentID = getCurrentVodParentId();
        long catID = getCurrentVodCatId();
        Logger.info("add vodCategoryView " + this.currentVodChan);
        // VOD parent ids are the option tag plus 200
        if (this.currentVodChan != null && tag + 200 == parentID) {
            // Position of the current item's category among its siblings; -1 when the category is
            // not found, and then nothing is highlighted.
            final int position = DataManager.getCatsByParentId(parentID).indexOf(DataManager.getCatByCategoryId(catID));
            if (position != -1) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger.info("add vodCategoryView setPosition");
                        vodCategoryView.setPosition(position);
                    }
                }, 100);
            }
        }

        vodCategoryView.setOnAction(new ChannelView.ChannelActionListener() {
            @Override
            public void onItemSelected(int position) {
                Logger.info("vodCategoryView onItemSelect " + position);
                final Cat category = categories.get(position);
                // Films: VOD side pages are cleared and loadVodSeries shows the items as a
                // VodChanView through onVodSeriesReady.
                if (tag == 2) {
                    if (addVodListener != null) {
                        if (pendingRequest != null) {
                            pendingRequest.dispose();
                            pendingRequest = null;
                        }
                        addVodListener.onVodCleared();
                    }
                    loadVodSeries(category.categoryId);
                } else {
                    if (addVodListener != null) {
                        if (pendingRequest != null) {
                            pendingRequest.dispose();
                            pendingRequest = null;
                        }
                        addVodListener.onVodPageOpened();
                    }

                    // Series: locked categories load nothing on highlight; they wait for the click
                    // and password below.
                    if (!categories.get(position).isLock) {
                        loadVodChans(category.categoryId);
                    }
                }
            }
            @Override
            public void onItemClicked(final int position) {
                // Only locked Series rows react to a click; other rows have already loaded on
                // highlight.
                if (categories.get(position).isLock && tag == 1) {
                    final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
                    LockPasswordView lockPasswordView = new LockPasswordView(getContext());
                    dlg.setContentView(lockPasswordView);
                    dlg.show();
                    lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                        @Override
                        public void onUnlock() {
                            Logger.debug("on enter");
                            dlg.dismiss();
                            loadVodChans(categories.get(position).categoryId);
                        }
                    });
                }
            }
            @Override
            public void onItemLongClicked(int position) {
                // Favorite and lock options are offered only for Series categories.
                if (tag == 1) {
                    ChanContainer container = new ChanContainer(categories.get(position));
                    showFavoriteOptions(container, vodCategoryView);
                }
            }
        });
    }
    /**
     * Same two-path loading as loadVodCategory, for live channels: cached categories are read from
     * DataManager by id on an io thread, others are fetched from the API.
     */
    private void loadChannelCategory(final int position, final List<Cat> categories) {
        int categoryId = categories.get(position).getCategoryId().intValue();
        if (loadedChannelCategoryIds.contains(categoryId)) {
            // Here the emitted id is used, as s in apply, to look up the channels.
            pendingRequest = Observable.just(Integer.valueOf(categoryId))
                    .flatMap(new Function<Integer, Observable<List<Chan>>>() {
                        @Override
                        public Observable<List<Chan>> apply(Integer s) throws Exception {
                            return Observable.just(DataManager.getChansByCatId(s.intValue()));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Chan>>() {
                        @Override
                        public void accept(List<Chan> chans) throws Exception {
                            addChannelView(chans, categories.get(position));
                        }
                    }, errorHandler);
        } else {
            pendingRequest = ApiClient.getLiveChannels(categories.get(position).categoryId, userInfo)
                    .subscribe(new Consumer<Chans>() {
                        @Override
                        public void accept(Chans chans) throws Exception {
                            addChannelView(chans.channels, categories.get(position));
                            // Recorded after the page is added; a failed request leaves the id
                            // out, so it is fetched again next time.
                            loadedChannelCategoryIds.add(categories.get(position).getCategoryId().intValue());
                        }
                    }, errorHandler);
        }
    }
    /**
     * Plays a live channel, after the password when it is locked. The played list is passed on so
     * the player can move within it.
     */
    private void playChannel(final Chan chan, final List<Chan> channels) {
        // Saved before the lock check, so it changes even when the password prompt is closed
        // without unlocking. findCategoryIndex reads it back to reopen this category.
        Preferences.putInt("category_id", chan.catId.intValue());
        if (chan.isLock) {
            final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView lockPasswordView = new LockPasswordView(getContext());
            dlg.setContentView(lockPasswordView);
            dlg.show();
            lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                @Override
                public void onUnlock() {
                    dlg.dismiss();
                    switchChannel(chan, channels);
                }
            });
        } else {
            switchChannel(chan, channels);
        }
    }
    /**
     * General form of the favorite and lock dialog for any ChanContainer, redrawing the given page
     * after each change. Unlike showFavoriteDialog, its EPG toggle only flips the preference and
     * clears nothing.
     */
    private void showFavoriteOptions(final ChanContainer container, final MenuViewable menuViewable) {
        FavoriteLockDialog favoriteLockDialog = new FavoriteLockDialog(getContext(), container.isFavorite(), container.isLock());
        favoriteLockDialog.show();
        favoriteLockDialog.setListener(new FavoriteLockDialog.FavoriteLockListener() {
            @Override
            public void favoriteToggled(boolean isFavorite) {
                container.setIsFavorite(isFavorite);
                menuViewable.scheduleRefresh();
            }
            @Override
            public void lockToggled(boolean isLocked) {
                if (isLocked) {
                    container.setIsLock(isLocked);
                    menuViewable.scheduleRefresh();
                } else {
                    final Dialog dlg = new Dialog(getContext(), R.style.DialogTheme);
                    LockPasswordView lockPasswordView = new LockPasswordView(getContext());
                    dlg.setContentView(lockPasswordView);
                    dlg.show();
                    lockPasswordView.setAction(new LockPasswordView.UnlockListener() {
                        @Override
                        public void onUnlock() {
                            Logger.debug("on enter");
                            dlg.dismiss();
                            container.setIsLock(false);
                            menuViewable.scheduleRefresh();
                        }
                    });
                }
            }
            // As in showFavoriteDialog, the argument is not read and an unset preference leaves
            // things unchanged.
            @Override
            public void epgToggled(boolean isFavorite) {
                String displayState = Preferences.getString("epg_show");
                if (TextUtils.isEmpty(displayState)) {
                    return;
                }
                if (displayState.equals("0")) {
                    Preferences.putString("epg_show", "1");
                } else {
                    Preferences.putString("epg_show", "0");
                }
            }
        });
    }
    /**
     * Fetches details for a VOD item using the stored active_code preference rather than userInfo.
     */
    private void loadMovieInfo(final VodChan vodChan) {
        pendingRequest = ApiClient.getVodInfo(Preferences.getString("active_code") , String.valueOf(vodChan.channelId))
                .subscribe(new Consumer<MovieInfo>() {
                    @Override
                    public void accept(MovieInfo movieInfo) throws Exception {
                        // The item and its title are attached to the result because
                        // showMovieDialog plays through movieInfo.getVodChan.
                        movieInfo.setVodChan(vodChan);
                        movieInfo.setMovieName(vodChan.channelTitle);
                        showMovieDialog(movieInfo);
                    }
                }, errorHandler);
    }
    /**
     * Builds the item list for a Films category and preselects the current VOD item when indexOf
     * finds it. It is delivered only while a ChannelView has focus.
     */
    private void showVodChannelView(VodChans vodChans) {
        VodChanView vodChanView = new VodChanView(getContext());
        vodChanView.setData(VodChanContainer.convertVodChannel(vodChans.channels));
        if (this.currentVodChan != null) {
            int position = vodChans.channels.indexOf(this.currentVodChan);
            Logger.info("initVodChanView pos:" + position);
            if (position != -1) {
                vodChanView.setPosition(position);
            }
        }
        // Same focus check as in showVodSeries: a late response is dropped once focus has left the
        // category list.
        if (getFocusedChild() instanceof ChannelView && addVodListener != null) {
            addVodListener.onVodSeriesReady(vodChanView, vodChans);
        }
    }

    private void loadVodSeries(Long categoryId) {
        cancelRequest();
        pendingRequest = ApiClient.getVodChannels(categoryId, userInfo).subscribe(new Consumer<VodChans>() {
            @Override
            public void accept(VodChans chans) throws Exception {
                showVodChannelView(chans);
            }
        }, errorHandler);
    }
    /**
     * Shows the category selector at the saved category, adds it below the root menu and loads
     * that category's channels. Left and right wrap around and rebuild the list below the
     * selector.
     */
    private void showCategoryOptions(final List<Cat> categories) {
        // Falls back to index 0 when the saved category is not in this list.
        categoryIndex = findCategoryIndex(categories);
        Logger.info("currentID : " + categoryIndex);
        if (options == null) {
            options = new OptionsView(getContext());
        }
        options.setOption(categories.get(categoryIndex).getCategoryName());
        options.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen._56dp)));
        // The selector must follow the root menu so that it sits at index 1 in both the views and
        // containers.
        addView(options);
        containers.add(options);
        loadChannelCategory(categoryIndex, categories);

        options.setOptionListener(new OptionsView.OptionListener() {
            @Override
            public void onLeftSelected() {
                // Wrap to the end: with 5 categories, left at 0 sets 5, then the decrement gives
                // 4.
                if (categoryIndex < 1) {
                    categoryIndex = categories.size();
                }
                categoryIndex--;
                options.setOption(categories.get(categoryIndex).getCategoryName());
                trimContainers(containers.indexOf(options));
                loadChannelCategory(categoryIndex, categories);
            }

            @Override
            public void onRightSelected() {
                // Wrap to the start: with 5 categories, right at 4 is above 3, so -1, then the
                // increment gives 0.
                if (categoryIndex > categories.size() - 2) {
                    categoryIndex = -1;
                }
                categoryIndex++;
                options.setOption(categories.get(categoryIndex).getCategoryName());
                trimContainers(containers.indexOf(options));
                loadChannelCategory(categoryIndex, categories);
            }
        });
    }
    /**
     * Linear search for the stored category_id. It returns 0 when nothing was stored (default -1)
     * or when the id is not in the list.
     */
    private int findCategoryIndex(List<Cat> categories) {
        int categoryId = Preferences.getInt("category_id", -1);
        Logger.info("category_id : " + categoryId);
        for (int i = 0; i < categories.size(); i++) {
            // The int preference is compared with the long id, so equal values match.
            if (categoryId == categories.get(i).getCategoryId().longValue()) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Remembers the played channel and its list only when a listener is set; addChannelView and
     * updateCurrentPosition rely on these two fields.
     */
    private void switchChannel(Chan chan, List<Chan> channels) {
        if (leftMenuListener != null) {
            Preferences.putString("last_channel", chan.channelTitle);
            currentChan = chan;
            this.channels = channels;
            leftMenuListener.onChannelSelected(chan, channels);
        }
    }
    /**
     * Stores the title, posts a ChanAndVodMessage carrying the item on the default EventBus, then
     * notifies the listener. Nothing happens without a listener.
     */
    private void playVod(VodChan vodChan) {
        if (leftMenuListener != null) {
            Preferences.putString("last_channel", vodChan.channelTitle);
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChanAndVodMessage(1, null, vodChan));
            leftMenuListener.onVodSelected(vodChan);
        }
    }
    /**
     * The EPG page is handed out only while a ChannelView still has focus.
     */
    private void showEpg(List<Epg> epgs) {
        EpgView epgView = new EpgView(getContext());
        epgView.setData(epgs);
        if (getFocusedChild() instanceof ChannelView) {
            if (addMenuListener != null) {
                addMenuListener.onMenuPageAdded(epgView);
            }
        }
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        initMenu();
    }
    /**
     * The order of the four entries fixes the numbers used in onSelected's switch and in
     * menuPosition.
     */
    private void initMenu() {
        List<Menu> menus = new ArrayList<Menu>();
        menus.add(createMenu(R.string.live_channels, R.drawable.live_normal, R.drawable.live_select, R.drawable.live_focus));
        menus.add(createMenu(R.string.vod_films, R.drawable.vod_normal, R.drawable.vod_select, R.drawable.vod_focus));
        menus.add(createMenu(R.string.favorite, R.drawable.favorite_normal, R.drawable.favorite_select, R.drawable.favorite_focus));
        menus.add(createMenu(R.string.settings, R.drawable.settings_normal, R.drawable.settings_select, R.drawable.settings_focus));
        rootMenu = new RootMenuView(getContext());
        rootMenu.setMenu(menus);
        rootMenu.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containers.add(rootMenu);
        this.addView(rootMenu);
        rootMenu.setOnMenuListener(new RootMenuView.RootMenuListener() {
            @Override
            public void onSelected(int position) {
                if (addMenuListener != null) {
                    addMenuListener.onMenuCleared();
                }
                // rootMenu is always at index 0, so this removes every page below it and cancels
                // any pending request before the new entry is built.
                trimContainers(containers.indexOf(rootMenu));
                LeftMenuView.this.menuPosition = position;
                innerPosition = 0;
                Log.i("RootMenuView", "LeftMenu listene onFouceChange position : "+ position);
                switch (position) {
                    case 0:
                        showChannelCategories(200L);
                        break;
                    case 1:
                        showVodMenu();
                        break;
                    case 2:
                        showFavorites();
                        break;
                    case 3:
                        showSettingsMenu();
                        break;
                }
            }
            @Override
            public void onClicked(int position) {
                Log.i("RooMenuView", "onItemClick");
                onSelected(position);
            }
        });
    }
    /**
     * Eight settings entries in the same order as the switch below. Highlighting an entry shows
     * its pane at once through AddMenuListener, except factory reset (3), which acts only on
     * click.
     */
    private void showSettingsMenu() {
        SubMenuView subMenuView = new SubMenuView(getContext());
        List<Menu> menus = new ArrayList<Menu>();
        menus.add(createMenu(R.string.software_update, R.drawable.ic_update_n,
                R.drawable.ic_update_n, R.drawable.ic_update_f));
        menus.add(createMenu(R.string.days_remaining, R.drawable.ic_days_remaining_n,
                R.drawable.ic_days_remaining_n, R.drawable.ic_days_remaining_f));
        menus.add(createMenu(R.string.use_tutorial, R.drawable.ic_use_tutorial_n,
                R.drawable.ic_use_tutorial_n, R.drawable.ic_use_tutorial_f));
        menus.add(createMenu(R.string.factory_reset, R.drawable.ic_factory_reset_n,
                R.drawable.ic_factory_reset_n, R.drawable.ic_factory_reset_s));
        menus.add(createMenu(R.string.auto_start, R.drawable.ic_auto_start_n,
                R.drawable.ic_auto_start_n, R.drawable.ic_auto_start_f));
        menus.add(createMenu(R.string.font_size, R.drawable.ic_font_set_n,
                R.drawable.ic_font_set_n, R.drawable.ic_font_set_f));
        menus.add(createMenu(R.string.screen_size, R.drawable.screen_n,
                R.drawable.screen_n, R.drawable.screen_f));
        menus.add(createMenu(R.string.decoder, R.drawable.ic_decoder_n,
                R.drawable.ic_decoder_n, R.drawable.ic_decoder_f));

        // The submenu is the second and last container, which resumeFocus relies on for
        // menuPosition 3.
        subMenuView.setMenus(menus, false);
        subMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.addView(subMenuView);
        containers.add(subMenuView);
        subMenuView.setMenuListener(new SubMenuView.SubMenuListener() {
            @Override
            public void onSelected(int position) {
                if (addMenuListener != null) {
                    addMenuListener.onMenuCleared();
                    if (pendingRequest != null) {
                        pendingRequest.dispose();
                    }
                }
                // Case 3 does nothing on highlight, so the reset dialog never opens just from
                // moving focus.
                switch (position) {
                    case 0:
                        showSoftwareUpdate();
                        break;
                    case 1:
                        showDaysRemaining();
                        break;
                    case 2:
                        showTutorial();
                        break;
                    case 3:
                        break;
                    case 4:
                        showAutoStart();
                        break;
                    case 5:
                        showFontSettings();
                        break;
                    case 6:
                        showLayoutSettings();
                        break;
                    case 7:
                        showDecodeSettings();
                        break;
                }
            }
            @Override
            public void onClicked(int position) {
                // Only factory reset needs a click; the other entries already showed their pane on
                // highlight.
                switch (position) {
                    case 3:
                        showResetDialog();
                        break;
                }
            }
        });
    }

    /**
     * -1 when no VOD item is current.
     */
    private long getCurrentVodCatId() {
        return currentVodChan == null ? -1L : currentVodChan.getCatId();
    }
    /**
     * The parent id is found through the current item's category in DataManager.
     */
    private long getCurrentVodParentId() {
        return currentVodChan == null ? -1L : DataManager.getCatByCategoryId(currentVodChan.getCatId()).getParentId();
    }
    private void showDecodeSettings() {
        DecodeSettingView decodeSettingView = new DecodeSettingView(getContext());
        decodeSettingView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(decodeSettingView);
        }
    }
    private void showLayoutSettings() {
        LayoutSettingsView layoutSettingsView = new LayoutSettingsView(getContext());
        layoutSettingsView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(layoutSettingsView);
        }
    }
    /**
     * Confirmation dialog for a factory reset. No closes the dialog and changes nothing; Yes
     * resets, shows the result panel and closes after 2 s.
     */
    private void showResetDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        dialog.setContentView(R.layout.dialog_reset);
        final View btnYes = dialog.findViewById(R.id.btn_yes);
        final View btnNo = dialog.findViewById(R.id.btn_no);
        final View content = dialog.findViewById(R.id.fl_content);
        final View result = dialog.findViewById(R.id.fl_result);
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_no:
                        dialog.dismiss();
                        break;
                    case R.id.btn_yes:
                        // Once the database is reset, the result panel is shown; after 2 s the
                        // dialog closes and its dismiss opens login.
                        DataManager.resetDatabase();
                        content.setVisibility(View.GONE);
                        result.setVisibility(View.VISIBLE);
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dialog.dismiss();
                            }
                        }, 2000);
                        break;
                }
            }
        };
        btnNo.setOnClickListener(onClick);
        btnYes.setOnClickListener(onClick);
        // Dismissal by No, by back or by the timer all pass here; only a visible result panel,
        // reached through Yes, leads to login.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (result.getVisibility() == View.VISIBLE) {
                    goToLogin();
                }
            }
        });
        dialog.show();
    }
    private void showFontSettings() {
        FontSetView fontSettingView = new FontSetView(getContext());
        fontSettingView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(fontSettingView);
        }
    }
    /**
     * Starts login and finishes the host when the context is an Activity, so back does not return
     * to this menu.
     */
    private void goToLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        getContext().startActivity(intent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }
    /**
     * Hands the auto-start pane to the host and wires its checkbox keys.
     */
    private void showAutoStart() {
        final AutoStartView autoStartView = new AutoStartView(getContext());
        autoStartView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(autoStartView);
        }
        autoStartView.getBox().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only key presses are handled; key releases fall through as unhandled.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // LEFT returns focus to the last page of this menu.
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && autoStartView.hasFocus()) {
                        containers.get(containers.size() - 1).resumeFocus();
                        return true;
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        // DOWN is consumed, so focus cannot move down out of the checkbox.
                        return true;
                    }
                }
                return false;
            }
        });
    }
    private void showTutorial() {
        TutorialView tutorialView = new TutorialView(getContext());
        tutorialView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(tutorialView);
        }
    }
    private void showDaysRemaining() {
        DaysRemainingView daysRemainingView = new DaysRemainingView(getContext());
        daysRemainingView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        // The expiry text comes from the active_msg preference; an unset or non-numeric value
        // makes formatTimestamp throw and no pane is shown.
        daysRemainingView.setInfo(Preferences.getString("active_code"), formatTimestamp((Preferences.getString("active_msg"))));
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(daysRemainingView);
        }
    }
    /**
     * Starts the version request before the pane is handed to the host; the result is filled into
     * the pane when it arrives, or only logged on failure.
     */
    private void showSoftwareUpdate() {
        final SoftwareUpdateView softwareUpdateView = new SoftwareUpdateView(getContext());

        //get version data
        pendingRequest = ApiClient.fetchVersionInfo().subscribe(new Consumer<VersionInfo>() {
            @Override
            public void accept(VersionInfo versionInfo) {
                softwareUpdateView.showVersionInfo(versionInfo);
            }
        }, errorHandler);

        softwareUpdateView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.menu_sub_width), ViewGroup.LayoutParams.MATCH_PARENT));
        // LEFT and UP are consumed on both press and release, but focus moves back only on the
        // press.
        softwareUpdateView.getBtn().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                boolean ret = false;
                // LEFT or UP hands the focus back to the last menu page.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        containers.get(containers.size() - 1).resumeFocus();
                    }
                    ret = true;
                }
                return ret;
            }
        });
        if (addMenuListener != null) {
            addMenuListener.onMenuPageAdded(softwareUpdateView);
        }
    }
    private void showFavorites() {
        addContainerView(DataManager.getFavorites());
    }
    /**
     * Shows the Films/Series selector. Films is at index 0 and Series at 1; a current VOD item
     * whose parent id is 201 reopens on index 1 and one with 202 on index 0. Any other parent
     * keeps the previous index.
     */
    private void showVodMenu() {
        long parentId = -1;
        if (currentVodChan != null) {
            parentId = getCurrentVodParentId();
        }
        // Without a current item parentId stays -1 and vodCategoryIndex keeps its last value.
        if (parentId == 201) {
            vodCategoryIndex = 1;
        } else if (parentId == 202) {
            vodCategoryIndex = 0;
        }
        // The list is rebuilt on every visit, so the listener below always works on the list
        // shown.
        vodCategories = new ArrayList<Cat>();
        vodCategories.add(new Cat(2L, "Films", 202L, false, false));
        vodCategories.add(new Cat(1L, "Series", 201L, false, false));

        if (options == null) {
            options = new OptionsView(getContext());
        }
        options.setOption(vodCategories.get(vodCategoryIndex).getCategoryName());
        options.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelOffset(R.dimen._56dp)));
        addView(options);
        containers.add(options);
        loadVodCategory(vodCategoryIndex, vodCategories);

        options.setOptionListener(new OptionsView.OptionListener() {
            @Override
            public void onLeftSelected() {
                // With 2 entries, left at 0 sets 2 and the decrement gives 1; right at 1 sets -1
                // and the increment gives 0.
                if (vodCategoryIndex < 1) {
                    vodCategoryIndex = vodCategories.size();
                }
                if (addVodListener != null) {
                    if (pendingRequest != null) {
                        pendingRequest.dispose();
                        pendingRequest = null;
                    }
                    addVodListener.onVodCleared();
                }
                vodCategoryIndex--;
                options.setOption(vodCategories.get(vodCategoryIndex).getCategoryName());
                trimContainers(containers.indexOf(options));
                loadVodCategory(vodCategoryIndex, vodCategories);
            }

            @Override
            public void onRightSelected() {
                // Before switching, VOD side pages are cleared and the pending request disposed
                // when a VOD listener is set.
                if (vodCategoryIndex > vodCategories.size() - 2) {
                    vodCategoryIndex = -1;
                }
                if (addVodListener != null) {
                    if (pendingRequest != null) {
                        pendingRequest.dispose();
                        pendingRequest = null;
                    }
                    addVodListener.onVodCleared();
                }
                vodCategoryIndex++;
                options.setOption(vodCategories.get(vodCategoryIndex).getCategoryName());
                trimContainers(containers.indexOf(options));
                loadVodCategory(vodCategoryIndex, vodCategories);
            }
        });
    }

    /**
     * Disposes the subscription but keeps the reference.
     */
    private void cancelRequest() {
        if (pendingRequest != null) {
            pendingRequest.dispose();
        }
    }
    /**
     * The icons are passed on in the order given, which in this class is normal, selected, then
     * focused.
     */
    public Menu createMenu(int menuName, int... icons) {
        return new Menu(getResources().getString(menuName), icons);
    }
    /**
     * Puts focus back on the deepest page, only when the menu is fully built: live and VOD need
     * root, selector and list (3 pages); favorites and settings need root and one page (2).
     * Otherwise nothing is focused.
     */
    @Override
    public void resumeFocus() {
        Log.i("LeftMenuView", "LeftMenuView resumeFocus");
        switch (menuPosition) {
            case 0:
            case 1:
                // For example, live channels with a list shown has 3 pages, so focus goes to the
                // list at index 2.
                if (containers.size() == 3) {
                    containers.get(containers.size() - 1).resumeFocus();
                }
                break;
            case 2:
            case 3:
                if (containers.size() == 2) {
                    containers.get(containers.size() - 1).resumeFocus();
                }
                break;
        }
    }

    /**
     * Lets the host pass in what is playing, so lists reopen on that channel. channels must be
     * non-null whenever currentChan is set, since addChannelView reads its first element.
     */
    public void setChannelContext(Chan currentChan, List<Chan> channels) {
        this.currentChan = currentChan;
        this.channels = channels;
    }

    public void setVodContext(VodChan currentVodChan, List<VodChan> channels) {
        this.currentVodChan = currentVodChan;
        this.vodChans = channels;
    }

    @Override
    public void scheduleRefresh() {

    }

    /**
     * Marks playback as running before asking the root menu to refresh its focus.
     */
    public void reloadRootMenu() {
        if (rootMenu != null) {
            PlaybackState.isRunning = true;
            rootMenu.refreshFocus();
        }
    }

    /**
     * Compares the saved category with the one the selector shows. When they match, isRunning is
     * cleared and currentIndex is set to the played channel's position; otherwise isRunning is
     * set. Without cached categories nothing changes.
     */
    public void updateCurrentPosition() {
        if (categories != null && categories.size() > 0) {
            // Returns only when both are null; a null list with a channel set reaches indexOf and
            // is caught below.
            if (currentChan == null && channels == null) {
                return;
            }
            int savedCategoryIndex = findCategoryIndex(categories);
            PlaybackState.isPaused = false;
            Logger.info("true position : " + savedCategoryIndex + "currentID: " + categoryIndex);
            if (savedCategoryIndex == categoryIndex) {
                PlaybackState.isRunning = false;
                int index = 0;
                // A null channels list throws here and is caught, so index stays 0.
                try {
                    index = channels.indexOf(currentChan);
                } catch (NullPointerException e) {
                }
                // Positions 0 and -1 leave currentIndex as it was; playing the fourth channel
                // gives index 3 and currentIndex 3.
                if (index > 0) {
                    PlaybackState.currentIndex = index;
                }
            } else {
                PlaybackState.isRunning = true;
            }
        }

    }

    /**
     * Handles only key presses, so releases always go to super. UP and DOWN move focus between
     * pages by their index in containers. LEFT and RIGHT on the selector set isPaused and return
     * without calling super, so the children do not receive those keys through this dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        // When no case below returns, the press falls through to super at the end.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                Log.i("LeftMenuView", "LeftMenuView KeyEvent UP & containers.size : " + containers.size());
                View focusedChild = getFocusedChild();
                if (focusedChild != null && focusedChild instanceof MenuViewable) {
                    // At the top of a list (currentIndex 0), UP leaves the list for the page above
                    // and returns false.
                    if (focusedChild instanceof ChannelView && PlaybackState.currentIndex == 0) {
                        ((ChannelView) focusedChild).clearFocusFlag();
                        if (addMenuListener != null) {
                            addMenuListener.onMenuCleared();
                        }
                        innerPosition = 1;
                        int index = containers.indexOf(focusedChild);
                        if (index > 0) {
                            PlaybackState.isPaused = false;
                            containers.get(index - 1).resumeFocus();
                        }
                        return false;
                    } else if (focusedChild instanceof ChannelView && PlaybackState.currentIndex > 0) {
                        // Further down a list, UP stays inside it; innerPosition records the
                        // list's index, 1 for favorites and 2 for live or VOD.
                        if (menuPosition == 2) {
                            innerPosition = 1;
                        } else {
                            innerPosition = 2;
                        }
                        return super.dispatchKeyEvent(event);
                    } else if (menuPosition == 3) {
                        // In settings, UP moves normally inside the submenu unless the first entry
                        // is selected; there the selection is cleared and the press goes on to
                        // super.
                        if (focusedChild instanceof SubMenuView) {
                            SubMenuView subMenuView = (SubMenuView) focusedChild;
                            if (subMenuView.selection != 0) {
                                innerPosition = 1;
                                return super.dispatchKeyEvent(event);
                            } else {
                                subMenuView.clearSelectedFocus();
                            }
                        }
                    } else {
                        // Any other page hands focus to the page above, cancels its load and
                        // consumes the press.
                        innerPosition--;
                        int index = containers.indexOf(focusedChild);
                        if (index > 0) {
                            PlaybackState.isPaused = false;
                            containers.get(index - 1).resumeFocus();
                            if (pendingRequest != null) {
                                pendingRequest.dispose();
                            }
                            return true;
                        }
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                View focusedChild = getFocusedChild();
                if (focusedChild != null && focusedChild instanceof MenuViewable) {
                    // innerPosition is first set to the focused page's own index, then raised by
                    // one, so from the selector (1) focus goes to page 2.
                    if (focusedChild instanceof RootMenuView) {
                        innerPosition = 0;
                    }
                    if (focusedChild instanceof OptionsView) {
                        innerPosition = 1;
                    }
                    int index = containers.indexOf(focusedChild);
                    // On the last page DOWN is not handled here and goes to super.
                    if (index >= 0 && index < containers.size() - 1) {
                        innerPosition++;
                        Log.i("LeftMenuView", "LeftMenuView KeyEvent Down & containers.size : " + containers.size() + "  innerPosition: " + innerPosition);
                        PlaybackState.isPaused = false;
                        containers.get(index + 1).getFocus();
                        return false;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                View focusedChild = getFocusedChild();
                if (focusedChild != null && focusedChild instanceof MenuViewable) {
                    // LEFT on the selector re-focuses the same selector and consumes the press.
                    if (focusedChild instanceof OptionsView) {
                        int index = containers.indexOf(focusedChild);
                        PlaybackState.isPaused = true;
                        containers.get(index).getFocus();
                        Log.i("LeftMenuView", "LeftMenuView KeyEvent KEYCODE_DPAD_LEFT & containers.size : " + containers.size() + "  intex : " + index);
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                View focusedChild = getFocusedChild();
                if (focusedChild != null && focusedChild instanceof MenuViewable) {
                    // RIGHT on the selector calls resumeFocus on it and returns false.
                    if (focusedChild instanceof OptionsView) {
                        int index = containers.indexOf(focusedChild);
                        PlaybackState.isPaused = true;
                        containers.get(index).resumeFocus();
                        Log.i("LeftMenuView", "LeftMenuView KeyEvent KEYCODE_DPAD_RIGHT & containers.size : " + containers.size() + "  index : " + index);
                        return false;
                    }
                }
            }
            ret = super.dispatchKeyEvent(event);
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    /**
     * Focuses the page at innerPosition after checking playback state. With only the root menu, or
     * when updateCurrentPosition finds another category shown, focus goes to the root.
     */
    @Override
    public void getFocus() {
        int childCount = getChildCount();
        Logger.info("innerPosition : " + innerPosition + "---child count :" + childCount);
        // A negative value from repeated UP presses is raised to 0 so the lookup below stays in
        // range.
        if (innerPosition < 0) {
            innerPosition = 0;
        }
        // When innerPosition is at or past the child count, nothing is focused.
        if (innerPosition < childCount) {
            if (childCount > 1) {
                PlaybackState.isRunning = false;
            } else {
                innerPosition = 0;
                PlaybackState.isRunning = true;
            }
            updateCurrentPosition();
            // Example: 3 pages, innerPosition 1, the saved category shown and channel 5 playing
            // give isRunning false and currentIndex 5, so the next step sets innerPosition 2 and
            // the list gets focus.
            if (PlaybackState.isRunning) {
                innerPosition = 0;
            } else if (innerPosition == 0 || innerPosition == 1) {
                if (childCount == 3 && PlaybackState.currentIndex > 0) {
                    //播放条目非0 位
                    innerPosition = 2;
                }
            }
            // Relies on containers matching the child views, so the index counted from children is
            // valid here.
            containers.get(innerPosition).getFocus();
        }
    }
    /**
     * Returns the list and index behind the selector for live (0) or VOD (1). It returns null for
     * other entries, or before that list has been loaded.
     */
    public CategoryModel getOptionsData() {
        if (menuPosition != 0 && menuPosition != 1) {
            return null;
        }
        if (menuPosition == 0 && categories != null && categories.size() > 0) {
            return new CategoryModel(categories, categoryIndex);
        } else if (menuPosition == 1 && vodCategories != null && vodCategories.size() > 0) {
            return new CategoryModel(vodCategories, vodCategoryIndex);
        }
        return null;
    }

    public int getSelection() {
        return 0;
    }


    public void setAddMenuListener(AddMenuListener addMenuListener) {
        this.addMenuListener = addMenuListener;
    }

    public void setAddVodListener(AddVodListener addVodListener) {
        this.addVodListener = addVodListener;
    }

    public void setOnLeftMenuAction(LeftMenuView.LeftMenuListener leftMenuListener) {
        this.leftMenuListener = leftMenuListener;
    }

    /**
     * Jumps the selector straight to an index, then rebuilds the page below it. The selector and
     * the matching list must already exist and index must be in range. VOD side pages are cleared
     * whenever a VOD listener is set, for live channels too.
     */
    public void setOptionPosition(int index) {
        if (addVodListener != null) {
            if (pendingRequest != null) {
                pendingRequest.dispose();
                pendingRequest = null;
            }
            addVodListener.onVodCleared();
        }
        // Roles other than 0 and 1 only clear the VOD pages.
        if (menuPosition == 0) {
            categoryIndex = index;
            options.setOption(categories.get(categoryIndex).getCategoryName());
            options.selectLeft();
            trimContainers(containers.indexOf(options));
            loadChannelCategory(categoryIndex, categories);

        } else if (menuPosition == 1) {
            vodCategoryIndex = index;
            options.setOption(vodCategories.get(vodCategoryIndex).getCategoryName());
            options.selectLeft();
            trimContainers(containers.indexOf(options));
            loadVodCategory(vodCategoryIndex, vodCategories);
        }
    }
}
