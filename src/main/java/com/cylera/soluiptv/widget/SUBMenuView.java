/*
 * Hosts a horizontal row of menu pages for a TV player. A fixed left menu comes first, and pages
 * that the left menu's listeners append sit to its right, each kept at the same index in both the
 * view group and the containers list. Choosing a live channel or a VOD item hides the row and
 * posts a ChanAndVodMessage on the EventBus. chans/currentChan and vodChans/currentVodChan keep
 * the current context, so the left menu can mark it again and prev, next and number selection can
 * step through channels. Left and right keys move focus between pages and trim pages when moving
 * back, and any menu key or touch restarts an 8-second auto-hide timer.
 */
package com.cylera.soluiptv.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.DelayedTask;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.helper.ScreenUtils;
import com.cylera.soluiptv.model.Chan;
import com.cylera.soluiptv.model.ChanAndVodMessage;
import com.cylera.soluiptv.model.ChanContainer;
import com.cylera.soluiptv.model.MovieInfo;
import com.cylera.soluiptv.model.RefashMessage;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChans;
import com.cylera.soluiptv.widget.media.CategoryModel;
import com.cylera.soluiptv.widget.media.VodChanView;
import com.cylera.soluiptv.widget.media.LeftMenuView;
import com.cylera.soluiptv.widget.media.VodMovieView;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单
 */

public class SUBMenuView extends LinearLayout {
    /**
     * Holds the pending VOD info request started by loadMovieInfo; trimContainers disposes and
     * clears it whenever pages are removed.
     */
    private Disposable subscription;
    /**
     * Pages in left-to-right order; index 0 is always leftMenu, because every trim keeps that
     * index. Entry i is also child view i, which trimContainers relies on to remove both with the
     * same index.
     */
    private List<MenuViewable> containers = new ArrayList<>();

    private LeftMenuView leftMenu;

    /**
     * Page that showAndFocus focuses when a child already has focus: -1 before any choice, 0 for
     * the left menu, 1 for the second page. It is set by left/right key handling and by choosing a
     * series.
     */
    private int menuPosition = -1;

    //用来标识左边menu的回显位置
    private List<Chan> chans;
    /**
     * Current live channel; prevChannel and nextChannel find it in chans with indexOf, so it must
     * be an element of that list for stepping to do anything.
     */
    private Chan currentChan;

    /**
     * VOD counterpart of currentChan. playVod sets it and clears the live context, and
     * onChannelSelected does the reverse, so after either call only one of the two contexts is
     * set.
     */
    private VodChan currentVodChan;
    private List<VodChan> vodChans;

    public SUBMenuView(Context context) {
        this(context, null);
    }

    public SUBMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SUBMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared failure callback for RxJava subscriptions: shows a long toast built from the stored
     * "active_code" preference and the throwable's text.
     */
    Consumer<Throwable> errorHandler = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            Toast.makeText(getContext(), Preferences.getString("active_code") + " ---- " + throwable, Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Runs on both down and up events, because dispatchKeyEvent calls it before checking the
     * action; navigation, menu and back keys restart the hide timer.
     */
    private void handleKey(KeyEvent event) {
        if (isMenuKey(event.getKeyCode())) {
            startHideTimer();
        }
    }

    //切换播放频道
    private void playChannel(Chan c) {
        // Records the title under "last_channel", then posts a type-0 message carrying only the
        // channel; playVod uses type 1 carrying only the VOD item.
        Preferences.putString("last_channel",c.channelTitle);
        EventBus.getDefault().post(new ChanAndVodMessage( 0,c, null));

    }

    //显示电影详情
    private void showMovieDialog(MovieInfo info) {
        final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
        VodMovieView movieView = new VodMovieView(getContext());
        movieView.setData(info);
        dialog.setContentView(movieView);
        if (dialog.getWindow() != null) {
            // The size is a fraction of the screen; on a 1920x1080 screen, 1920*0.68 = 1305.6 and
            // 1080*0.633 = 683.64, which the int casts truncate to 1305x683 pixels.
            dialog.getWindow().setLayout((int) (ScreenUtils.getScreenWidth() * 0.68), (int) (ScreenUtils.getScreenHeight() * 0.633));
        }
        // Enter or D-pad center anywhere in the dialog does the same as the view's own action:
        // hide the row, start playback, dismiss. Other keys return false, so the dialog handles
        // them as usual.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER:
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        setVisibility(GONE);
                        playVod(info.getVodChan());
                        dialog.dismiss();
                        return true;
                    default:
                        return false;
                }
            }
        });
        movieView.setAction(new VodMovieView.OnActionListener() {
            @Override
            public void onAction() {
                setVisibility(GONE);
                playVod(info.getVodChan());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles a click in a series page. Locked items wait for the password view's unlock callback
     * before the info request is made; unlocked items load it at once. Playback itself starts only
     * later, from the details dialog.
     */
    private void tryPlayVod(final VodChan vodChan) {
        if (vodChan.isLock) {
            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView v = new LockPasswordView(getContext());
            dialog.setContentView(v);
            dialog.show();
            v.setAction(new LockPasswordView.UnlockListener() {
                @Override
                public void onUnlock() {
                    Logger.debug("on enter");
                    dialog.dismiss();
                    loadMovieInfo(vodChan);
                }
            });
        } else {
            loadMovieInfo(vodChan);
        }
    }

    /**
     * Long-press options for a VOD item. The dialog starts from the item's current favorite and
     * lock flags, changes go through a ChanContainer wrapping the item, and after each change the
     * page schedules a refresh to show it.
     */
    private void showFavoriteDialog(VodChan vodChan, final VodChanView v) {
        FavoriteLockDialog dialog = new FavoriteLockDialog(getContext(), vodChan.isFavorite, vodChan.isLock);
        dialog.show();
        final ChanContainer container = new ChanContainer(vodChan);
        dialog.setListener(new FavoriteLockDialog.FavoriteLockListener() {
            @Override
            public void favoriteToggled(boolean isFavorite) {
                container.setIsFavorite(isFavorite);
                v.scheduleRefresh();
            }

            @Override
            public void lockToggled(boolean isLock) {
                // Locking needs no check. Unlocking first asks for the password and clears the
                // flag only when the unlock callback runs, so closing that dialog another way
                // leaves the item locked.
                if (isLock) {
                    container.setIsLock(isLock);
                    v.scheduleRefresh();
                } else {
                    final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
                    LockPasswordView lockView = new LockPasswordView(getContext());
                    dialog.setContentView(lockView);
                    dialog.show();
                    lockView.setAction(new LockPasswordView.UnlockListener() {
                        @Override
                        public void onUnlock() {
                            Logger.debug("on enter");
                            dialog.dismiss();
                            container.setIsLock(false);
                            v.scheduleRefresh();
                        }
                    });
                }
            }

            @Override
            public void epgToggled(boolean isEpg) {
                // Ignores isEpg and flips the stored "epg_show" value between "0" and "1". When
                // the preference is empty nothing is written, so this never creates it.
                String epg_show = Preferences.getString("epg_show");
                if (!TextUtils.isEmpty(epg_show)) {
                    if (epg_show.equals("0")) {
                        //表示现在是隐藏了，显示它
                        Preferences.putString("epg_show", "1");

                    } else {
                        //表示现在是hien thi，隐藏它
                        Preferences.putString("epg_show", "0");

                    }

                }
            }
        });
    }

    /**
     * Requests details for the item's id with the stored activation code. On success it attaches
     * the item and its title to the result before opening the details dialog, and failures go to
     * errorHandler.
     */
    private void loadMovieInfo(final VodChan vodChan) {
        subscription = ApiClient.getVodInfo(Preferences.getString("active_code"), String.valueOf(vodChan.channelId))
                .subscribe(new Consumer<MovieInfo>() {
                    @Override
                    public void accept(MovieInfo movieInfo) throws Exception {
                        movieInfo.setVodChan(vodChan);
                        movieInfo.setMovieName(vodChan.channelTitle);
                        showMovieDialog(movieInfo);
                    }
                }, errorHandler);
    }

    /**
     * Used when a series is chosen. Unlike tryPlayVod, it hides the row first and skips the
     * details dialog, playing at once or right after unlock.
     */
    private void hideAndPlayVod(final VodChan vodChan) {
        setVisibility(GONE);
        if (vodChan.isLock) {
            final Dialog dialog = new Dialog(getContext(), R.style.DialogTheme);
            LockPasswordView v = new LockPasswordView(getContext());
            dialog.setContentView(v);
            dialog.show();
            v.setAction(new LockPasswordView.UnlockListener() {
                @Override
                public void onUnlock() {
                    dialog.dismiss();
                    playVod(vodChan);
                }
            });
        } else {
            playVod(vodChan);
        }
    }

    /**
     * Keys that count as menu activity for the hide timer; Enter is not in the list, so it does
     * not restart the timer.
     */
    private boolean isMenuKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_DPAD_DOWN:
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_DPAD_UP:
                return true;
            default:
                return false;
        }
    }

    /**
     * Shared by startHideTimer, cancelHideTimer and hide.
     */
    private DelayedTask hideTimer = new DelayedTask();

    /**
     * Removes every page right of index i from both the view group and containers, keeping them
     * aligned. With 4 pages and i = 1, removeViews(2, 2) drops children 2 and 3, and subList(2, 4)
     * clears the same two entries. Any pending info request is disposed as well.
     */
    private void trimContainers(int i) {
        removeViews(i + 1, getChildCount() - i - 1);
        containers.subList(i + 1, containers.size()).clear();
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * Switches to the VOD context. Clearing chans makes prevChannel, nextChannel and selectChannel
     * do nothing until live data is set again. It then loads the other items of this item's
     * category from DataManager for the left menu before posting a type-1 message.
     */
    private void playVod(VodChan vodChan) {
        Preferences.putString("last_channel",vodChan.channelTitle);
        currentChan = null;
        chans = null;
        leftMenu.setChannelContext(null, null);
        currentVodChan = vodChan;
        vodChans = DataManager.getVodChans(vodChan.getCatId());
        leftMenu.setVodContext(currentVodChan, vodChans);
        EventBus.getDefault().post(new ChanAndVodMessage(1,null, vodChan));
    }

    private void init() {
        setOrientation(HORIZONTAL);
        initMenus();
    }

    /**
     * Adds the left menu as the first page, menu_width wide and full height, then wires its
     * listeners, which either append pages to its right or trim back to it.
     */
    private void initMenus() {
        leftMenu = new LeftMenuView(getContext());
        leftMenu.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDimensionPixelSize(R.dimen.menu_width), ViewGroup.LayoutParams.MATCH_PARENT));
        containers.add(leftMenu);
        addView(leftMenu);

        leftMenu.setOnLeftMenuAction(new LeftMenuView.LeftMenuListener() {
            @Override
            public void onChannelSelected(Chan channel, List<Chan> allChans) {
                //直播选择频道后，要隐藏菜单，重置直播频道参数
                setVisibility(GONE);
                chans = allChans;
                currentChan = channel;
                leftMenu.setChannelContext(currentChan, chans);
                //清空点播的内容
                currentVodChan = null;
                vodChans = null;
                leftMenu.setVodContext(null, null);
                playChannel(channel);
            }

            @Override
            public void onVodSelected(VodChan vodChan) {
                //点播选择频道后，要隐藏菜单
                setVisibility(GONE);
                // Posts type 1 directly rather than through playVod, so "last_channel", the stored
                // VOD context and the left menu's VOD context stay as they were.
                EventBus.getDefault().post(new ChanAndVodMessage(1,null, vodChan));

            }


        });
        leftMenu.setAddMenuListener(new LeftMenuView.AddMenuListener() {
            @Override
            public void onMenuCleared() {
                // A cleared menu, like a cleared or newly opened VOD page, resets the row to just
                // the left menu before new pages arrive.
                trimContainers(containers.indexOf(leftMenu));
            }

            @Override
            public void onMenuPageAdded(MenuViewable v) {
                // Appending in the same order to containers and to the children keeps their
                // indices equal.
                containers.add(v);
                addView((View) v);
                //字体大小
                if (v instanceof FontSetView){
                    FontSetView fontView = (FontSetView) v;
                    fontView.setOnItemClick(new FontSetView.ItemSelectListener() {
                        @Override
                        public void onItemSelected(final int position) {
                            //延时一把
                           SUBMenuView.this.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   // Carries the chosen font position, posted 500 ms later on this
                                   // view's handler.
                                   EventBus.getDefault().post(new RefashMessage(position));
                               }
                           },500);


                        }
                    });
                }

            }
        });
        leftMenu.setAddVodListener(new LeftMenuView.AddVodListener() {
            @Override
            public void onVodCleared() {
                trimContainers(containers.indexOf(leftMenu));
            }

            @Override
            public void onVodSeriesReady(final MenuViewable v, final VodChans vodChansData) {
                // The series page is cast to VodChanView. Click positions index straight into
                // vodChansData.channels, so the page's positions must follow that list's order.
                final VodChanView seriesView = (VodChanView) v;
                addView(seriesView);
                containers.add(v);
                seriesView.setOnAction(new VodChanView.ChannelActionListener() {
                    @Override
                    public void onChannelClick(int position) {
                        VodChan vodChan = vodChansData.channels.get(position);
                        tryPlayVod(vodChan);
                    }

                    @Override
                    public void onChannelLongClick(int position) {
                        VodChan vodChan = vodChansData.channels.get(position);
                        showFavoriteDialog(vodChan, seriesView);
                    }
                });
            }

            @Override
            public void onVodListReady(MenuViewable v, List<VodChan> l) {
                // Pages of any other type are not added, so the row is left unchanged for them.
                if (v instanceof VodSeriesView) {
                    VodSeriesView vv = (VodSeriesView) v;
                    addView(vv);
                    containers.add(v);
                    vv.setAction(new VodSeriesView.SeriesChooseListener() {
                        @Override
                        public void onSeriesChosen(VodChan vodChan) {
                            // Remembers the second page so showAndFocus returns focus there when
                            // the row reopens.
                            menuPosition = 1;
                            hideAndPlayVod(vodChan);
                        }
                    });
                }
            }

            @Override
            public void onVodPageOpened() {
                trimContainers(containers.indexOf(leftMenu));
            }
        });
    }

    /**
     * Cancels any pending auto-hide before hiding; onVisibilityChanged also refreshes the left
     * menu's marked item when the row becomes GONE.
     */
    public void hide() {
        hideTimer.cancel();
        setVisibility(GONE);
        //但隐藏的时候，回显频道或者直播在左边菜单上
        leftMenu.updateCurrentPosition();
    }

    //手动选台
    public void selectChannel(int code) {
        // code is a 1-based channel number. With 50 channels, code 7 picks index 6 and stores 6 in
        // PlaybackState.currentIndex. Zero, negative values and anything above 50 are ignored, as
        // is any call while no live list is set.
        if (chans == null) {
            return;
        }
        if (code > 0 && code <= chans.size()) {
            currentChan = chans.get(code - 1);
            PlaybackState.currentIndex = code - 1;
            leftMenu.setChannelContext(currentChan, chans);
            playChannel(currentChan);
        }

    }

    //输入直播的内容
    public void setChanData(Chan channel, List<Chan> allChans) {
        // Sets the live context without playing anything and without clearing the VOD context.
        currentChan = channel;
        chans = allChans;
        leftMenu.setChannelContext(currentChan, chans);
    }

    /**
     * Sets the VOD context only; nothing is played and the live context is kept.
     */
    public void setVodData(VodChan vodChan, List<VodChan> vodChans) {
        currentVodChan = vodChan;
        this.vodChans = vodChans;
        leftMenu.setVodContext(currentVodChan, this.vodChans);
    }

    /**
     * Does nothing when the row is already visible. With no focused child it focuses the last
     * page; otherwise it focuses the page at menuPosition, falling back to 0 when that is unset or
     * only the left menu remains.
     */
    public void showAndFocus() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            startHideTimer();
            View focus = getFocusedChild();
            Logger.info("SUBMenuView position : " + menuPosition + "v is " + focus);
            if (focus == null) {
                containers.get(containers.size() - 1).getFocus();
            } else {
                if (menuPosition == -1) {
                    menuPosition = 0;
                }
                if (getChildCount() == 1 && menuPosition >= 1) {
                    menuPosition = 0;
                }
                containers.get(menuPosition).getFocus();
            }
        }
    }

    //回显左边菜单的选项位置
    public void setOptionPosition(int index) {
        if (leftMenu != null) {
            leftMenu.setOptionPosition(index);
        }
    }

    /**
     * Hides the row after 8000 ms on the shared DelayedTask; called on show, on menu keys and on
     * touches.
     */
    public void startHideTimer() {
        hideTimer.schedule(new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 8 * 1000);
    }

    public void cancelHideTimer() {
        hideTimer.cancel();
    }

    /**
     * Only key-down events are routed here. Up, down, Enter and center go straight to the
     * children; left and right move between pages; Back hides the row and consumes the key;
     * anything else falls through to the default dispatch at the end.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        handleKey(event);
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                return super.dispatchKeyEvent(event);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                return super.dispatchKeyEvent(event);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                Log.i("SUBMenuView", "SubMenuView KeyEvent LEFT & containers.size : " + containers.size());
                View t = getFocusedChild();
                if (t != null && t instanceof MenuViewable) {
                    // With only the left menu shown, the left key is passed on to the menu itself.
                    if ( t instanceof LeftMenuView && getChildCount() == 1) {
                        menuPosition = 0;
                        return super.dispatchKeyEvent(event);
                    }
                    if (t instanceof VodSeriesView) {
                        menuPosition = 1;
                        VodSeriesView v = (VodSeriesView) t;
                        int lastPos = v.getGvPosition();
                        int rvPosition = v.getRvFocusedPos();
                        // Left leaves a series page only when the grid position is 0, 6, 12 or 18
                        // and the list position is -1 or 0. A grid position of 7, or grid 6 with
                        // list position 3, keeps the key inside the page.
                        if (lastPos != 0 && lastPos != 6 && lastPos != 12 && lastPos != 18)
                            return super.dispatchKeyEvent(event);
                        else if (rvPosition != -1 && rvPosition != 0)
                            return super.dispatchKeyEvent(event);
                    }
                    menuPosition = 0;
                    // Moving left from page n first gives focus to page n-1 and then removes page
                    // n and everything to its right; the left menu at index 0 never takes this
                    // path.
                    int screenPosition = containers.indexOf(t);
                    if (screenPosition > 0) {
                        containers.get(screenPosition - 1).resumeFocus();
                        trimContainers(screenPosition);
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                Log.i("SUBMenuView", "SubMenuView KeyEvent RIGHT & containers.size : " + containers.size());
                View t = getFocusedChild();
                if (t != null && t instanceof MenuViewable) {
                    menuPosition = 0;
                    if (t instanceof LeftMenuView && getChildCount() == 1) {
                        return super.dispatchKeyEvent(event);
                    }
                    // Focus moves one page right only if such a page exists; from the last page
                    // the key falls through to the default dispatch. menuPosition stays 1 in both
                    // cases.
                    menuPosition = 1;
                    int position = containers.indexOf(t);
                    if (position >= 0 && position < containers.size() - 1) {
                        containers.get(position + 1).getFocus();
                        return true;
                    }
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // Back hides the row without trimming pages, so reopening it shows the same pages.
                setVisibility(GONE);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void clearOptionSelection() {
        if (leftMenu != null) {
            leftMenu.reloadRootMenu();
        }
    }

    /**
     * Steps back one channel with wrap-around; with 10 channels, index 0 goes to 9.
     * PlaybackState.currentIndex follows the new index, and nothing happens if the current channel
     * is not in the list.
     */
    public void prevChannel() {
        if (chans == null || currentChan == null) return;
            int i = chans.indexOf(currentChan);
            Logger.info("mChans.size :" + chans.size() + "current index : " + i);
            if (i != -1) {
                if (i > 0 && i < chans.size()) {
                    currentChan = chans.get(i - 1);
                    PlaybackState.currentIndex = i - 1;
                } else {
                    currentChan = chans.get(chans.size() - 1);
                    PlaybackState.currentIndex = chans.size() - 1;
                }
                leftMenu.setChannelContext(currentChan, chans);
                playChannel(currentChan);
            }
        }

    /**
     * Steps forward with wrap-around; with 10 channels, index 9 goes to 0. As in prevChannel, the
     * left menu is updated and the channel is played.
     */
    public void nextChannel() {
        if (chans == null || currentChan == null) return;
            int i = chans.indexOf(currentChan);
            Logger.info("mChans.size :" + chans.size() + "current index : " + i);
            if (i != -1) {
                if (i < chans.size() - 1 && i >= 0) {
                    currentChan = chans.get(i + 1);
                    PlaybackState.currentIndex = i + 1;
                } else {
                    currentChan = chans.get(0);
                    PlaybackState.currentIndex = 0;
                }
                leftMenu.setChannelContext(currentChan, chans);
                playChannel(currentChan);
            }
        }
    public CategoryModel getOptionData() {
        if (leftMenu != null) {
            return leftMenu.getOptionsData();
        }
        return null;
    }



    /**
     * Any touch inside the row restarts the auto-hide timer; the touch is then handled as usual by
     * the parent class.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        startHideTimer();
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.info("submenu onVisibilityChanged: " + visibility);
        // Covers every way the row becomes GONE, including the hide timer and Back, so the left
        // menu marks the current item again.
        if (visibility == GONE) {
            if (leftMenu != null) {
                leftMenu.updateCurrentPosition();
            }
        }
    }
}
