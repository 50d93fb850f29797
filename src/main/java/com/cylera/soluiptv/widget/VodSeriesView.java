/*
 * Remote-driven series browser with a horizontal row of season tabs above a six-column grid of
 * episode numbers, plus a title, poster, cast and plot. setData(VodChans) requests movie info for
 * the first channel, shows its category name, then groups channels into seasons sorted by number,
 * with episodes sorted by number. It builds MenuAdapter over the seasons and SeriesAdapter over
 * the selected season. Two shared fields drive both adapters' highlighting and the D-pad handlers:
 * selectedSeries, the season index, and gvPosition, the highlighted grid cell. Chosen episodes go
 * to SeriesChooseListener, and setSeason must run before setData to choose the initial season.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cylera.soluiptv.R;
import com.cylera.soluiptv.api.ApiClient;
import com.cylera.soluiptv.helper.DataManager;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.Preferences;
import com.cylera.soluiptv.helper.ScreenUtils;
import com.cylera.soluiptv.model.Cat;
import com.cylera.soluiptv.model.MovieInfo;
import com.cylera.soluiptv.model.VodChan;
import com.cylera.soluiptv.model.VodChans;
import com.cylera.soluiptv.widget.adapter.ItemViewHolder;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class VodSeriesView extends FrameLayout implements MenuViewable {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    @BindView(R.id.gv_item)
    GridView gvItem;

    @BindView(R.id.tv_lead_content)
    TextView tvLead;

    @BindView(R.id.tv_info)
    TextView info;

    @BindView(R.id.tv_lead)
    TextView lead;

    @BindView(R.id.tv_info_content)
    TextView infoContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.series_logo)
    ImageView seriesLogo;

    /**
     * Index into the sorted season list built by setData, not a season number; tab clicks,
     * left/right keys and setSeason change it.
     */
    private int selectedSeries = 0;

    private SeriesChooseListener chooseListener;

    private Disposable disposable;

    /**
     * Failures of the info request are logged here instead of being delivered to RxJava's default
     * error handler.
     */
    Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            Logger.logException(throwable, "");
        }
    };

    private SeriesAdapter seriesAdapter;

    public void setAction(SeriesChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public VodSeriesView(Context context) {
        this(context, null);
    }

    public VodSeriesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodSeriesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Grid cell to highlight, or -1 for none; grid selection and clicks set it, and moving up to
     * the tab row resets it to -1.
     */
    private int gvPosition = -1;

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.vod_series_layout, this);
        // The @BindView fields stay null until this runs, so it must follow inflation.
        ButterKnife.bind(this);
    }

    private void scrollMenuToSelected() {
        rvMenu.scrollToPosition(selectedSeries);
    }

    /**
     * Swaps the grid to the season's episodes, then redraws the tabs so the tab highlight follows
     * selectedSeries.
     */
    private void updateSeries(List<VodChan> items, int position) {
        updateGridAdapter(items, position);
        rvMenu.getAdapter().notifyDataSetChanged();
    }

    /**
     * The position stored in the adapter does not affect drawing; getView highlights by the outer
     * gvPosition.
     */
    private void updateGridAdapter(List<VodChan> items, int position) {
        seriesAdapter.updateItems(items, position);

    }

    /**
     * Each grid cell is a TextView showing the episode number from getSets(), and it is
     * highlighted only when it is the gvPosition cell and the grid has focus.
     */
    public class SeriesAdapter extends BaseAdapter {

        List<VodChan> items;

        private int position;

        private GridView gridView;

        public SeriesAdapter(GridView gridView, List<VodChan> items, int position) {
            this.items = items;
            this.position = position;
            this.gridView = gridView;
        }

        /**
         * Replaces the list reference and redraws the grid.
         */
        private void updateItems(List<VodChan> items, int position) {
            this.items = items;
            this.position = position;
            notifyDataSetChanged();
        }

        public List<VodChan> getItems() {
            return items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled cells are reused; the item layout's root must be a TextView because of
                // the cast below.
                convertView = LayoutInflater.from(gridView.getContext()).inflate(R.layout.item_series, gridView, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(items.get(position).getSets());
            // The two other branches use the same background, so when the grid loses focus no cell
            // is highlighted.
            if (position == gvPosition && gridView.hasFocus()) {
                Logger.info("vodSeriesView item hasFocus");
                textView.setBackgroundResource(R.drawable.tv_series_bg_s);
            } else if (position == gvPosition && !gridView.hasFocus()) {
                textView.setBackgroundResource(R.drawable.tv_series_bg_n);
            } else {
                textView.setBackgroundResource(R.drawable.tv_series_bg_n);
            }
            return convertView;
        }
    }

    public interface MenuItemClickListener {

        void onMenuItemClick(View view, int position);
    }

    /**
     * Receives the VodChan of the episode picked by click or the center key.
     */
    public interface SeriesChooseListener {

        void onSeriesChosen(VodChan chan);
    }

    /**
     * The channel list must yield more than selectedSeries seasons, because the grid starts from
     * menus.get(selectedSeries); an empty list throws there.
     */
    private void setData(List<VodChan> channels) {
        // Appends a 1dp vertical line as the last child of this frame.
        addDivider(0);
        List<List<VodChan>> menus = new ArrayList<>();

        //  把集合按series分组存储，Map 为series分组依据, TreeMap升序排列
        Map<String, String> map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Comparing as integers orders "10" after "9" rather than between "1" and "2"; the
                // map serves as a sorted set, so duplicate seasons collapse to one key.
                return Integer.compare(Integer.parseInt(o1), Integer.parseInt(o2));
            }
        });
        // getSeries() is used as a TreeMap key and compared as a number, so a null or non-numeric
        // season throws.
        for (int i = 0; i < channels.size(); i++) {
            String series = channels.get(i).getSeries();
            map.put(series, "");
        }
        // For each season in ascending order, all channels are scanned for that season, e.g.
        // seasons "2","1","2" yield menus[0] holding the one season-1 episode and menus[1] holding
        // both season-2 episodes.
        for (String seriesKey : map.keySet()) {
            List<VodChan> list = new ArrayList<>();
            // 寻找同一季的放入list
            for (int j = 0; j < channels.size(); j++) {
                VodChan vodSet = channels.get(j);
                if (seriesKey.equals(vodSet.getSeries())) {
                    list.add(vodSet);
                }
            }
            //  同一季中sets进行排序
            Collections.sort(list, new Comparator<VodChan>() {
                @Override
                public int compare(VodChan vod1, VodChan vod2) {
                    // Episode numbers are parsed as integers, so "10" follows "9"; a null or
                    // non-numeric value throws.
                    return Integer.compare(Integer.parseInt(vod1.getSets()), Integer.parseInt(vod2.getSets()));
                }
            });
            menus.add(list);
        }
        Logger.info("current series has :" + map.size());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMenu.setLayoutManager(layoutManager);
        // Adds a 24dp gap to the right of each tab; the draw overrides only defer to the defaults.
        rvMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, ScreenUtils.dpToPx(24.0F), 0);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        rvMenu.setFocusable(true);
        // The adapter is final so the focus listener below can redraw it.
        final MenuAdapter adapter = new MenuAdapter(menus);
        rvMenu.setAdapter(adapter);
        adapter.setMenuClickListener(new MenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view, int position) {
                // The click selects the tab position as the season index, swaps the grid, then
                // posts focus and scroll so they run after the data change is applied.
                selectedSeries = position;
                updateSeries(menus.get(position), selectedSeries);
                post(new Runnable() {
                    @Override
                    public void run() {
                        rvMenu.requestFocus();
                        scrollMenuToSelected();
                    }
                });
            }
        });
        rvMenu.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left and right step through seasons while focus stays on the row itself. Both
                // keys are consumed even at the ends, so focus never leaves the row sideways; e.g.
                // at index 0, Left changes nothing but still returns true.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (selectedSeries > 0) {
                                selectedSeries--;
                                updateSeries(menus.get(selectedSeries), selectedSeries);
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvMenu.requestFocus();
                                        scrollMenuToSelected();
                                    }
                                });
                            }
                            return true;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // The upper bound is the tab count, which equals the number of
                            // seasons.
                            if (selectedSeries < rvMenu.getAdapter().getItemCount() - 1) {
                                selectedSeries++;
                                updateSeries(menus.get(selectedSeries), selectedSeries);
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvMenu.requestFocus();
                                        scrollMenuToSelected();
                                    }
                                });
                            }
                            return true;
                    }
                }
                return false;
            }
        });
        rvMenu.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Tab highlighting depends on whether rvMenu has focus, so every focus change
                // redraws the tabs.
                adapter.notifyDataSetChanged();
            }
        });
        rvMenu.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // The grid starts on season selectedSeries, which is why setSeason has to be called before
        // setData.
        this.seriesAdapter = new SeriesAdapter(gvItem, menus.get(selectedSeries), 0);
        // isInTopGridRow assumes this width of six cells per row.
        gvItem.setNumColumns(6);
        gvItem.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The center key reports the episode under the grid's current selection from the
                // list the grid is showing.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                    Logger.debug("onItemChoose " + (selectedSeries * 20 + gvItem.getSelectedItemPosition()));
                    if (chooseListener != null) {
                        List<VodChan> items = seriesAdapter.getItems();
                        chooseListener.onSeriesChosen(items.get(gvItem.getSelectedItemPosition()));
                    }
                    return true;
                }
                return false;
            }
        });
        gvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger.info("vodSeriesView item Click ");
                // A click records the cell, moves selection and focus to it, schedules a redraw,
                // and reports the episode.
                gvPosition = position;
                getFocus();
                scheduleRefresh();
                if (chooseListener != null) {
                    List<VodChan> items = seriesAdapter.getItems();
                    chooseListener.onSeriesChosen(items.get(position));
                }
            }
        });
        gvItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Logger.info("vodSeriesView on gridView select position " + position);
                // Keeps gvPosition in step with D-pad movement in the grid so the highlight
                // follows the selection.
                gvPosition = position;
                scheduleRefresh();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Logger.info("vodSeriesView nothing select position");
            }
        });
        gvItem.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.info("gvItem onFocusChange: " + hasFocus);
                // getView depends on whether the grid has focus, so focus changes trigger a
                // redraw.
                scheduleRefresh();
            }
        });
        gvItem.setAdapter(seriesAdapter);
    }

    @Override
    public void resumeFocus() {

    }

    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            seriesAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void scheduleRefresh() {
        if (seriesAdapter != null) {
            removeCallbacks(notifyRunnable);
            postDelayed(notifyRunnable, 50);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Up from the grid's top row moves focus to the tabs and clears gvPosition, and Up on the
        // tabs is consumed so focus stays there. Down on the tabs enters the grid through
        // getFocus, and other keys take the default path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                Logger.info("vodSeriesView up");
                if (gvItem.isFocused() && isInTopGridRow()) {
                    rvMenu.setFocusable(true);
                    rvMenu.requestFocus();
                    gvPosition = -1;
                    return true;
                } else if (rvMenu.isFocused()) {
                    return true;
                }
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                Logger.info("vodSeriesView down");
                if (rvMenu.isFocused()) {
                    getFocus();
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    private boolean isInTopGridRow() {

        // With six columns, positions 0 to 5 form the first row, e.g. 7 is in the second row; -1
        // also counts as top.
        return gvPosition <= 5;
    }

    @Override
    public void getFocus() {
        Logger.info("vodSeriesView getFocus :" + gvPosition);
        // When nothing is highlighted, entering the grid starts at the first episode.
        if (gvPosition == -1) {
            gvPosition = 0;
        }
        gvItem.setSelection(gvPosition);
        gvItem.setFocusable(true);
        gvItem.requestFocus();
    }

    public int getGvPosition() {
        return gvPosition;
    }

    public int getSelection() {
        return 0;
    }

    /**
     * Returns the season index only while the tab row itself holds focus, otherwise -1.
     */
    public int getRvFocusedPos() {
        if (rvMenu.isFocused()) {
            return selectedSeries;
        }
        return -1;
    }

    /**
     * One tab per season, labelled "S" plus the season of its first episode; every list is
     * non-empty because seasons come from existing channels.
     */
    private class MenuAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        private List<List<VodChan>> menus;

        private MenuItemClickListener listener;

        public MenuAdapter(List<List<VodChan>> menus) {
            this.menus = menus;
        }

        @Override
        public int getItemCount() {
            return menus.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemViewHolder viewHolder = new ItemViewHolder(getContext(), parent, R.layout.item_rv);
            // The adapter is the one click handler for all tabs; it recovers each tab's position
            // from the tag set when binding.
            viewHolder.getRoot().setOnClickListener(this);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.setText(R.id.tv_range, ("S" + menus.get(position).get(0).getSeries()));
                Logger.info("vodSeriesView rvFocusePosition : " + selectedSeries + " position :" + position + " hasFocus: " + rvMenu.hasFocus());
                // A selected tab on a focused row gets white text on the selected background, a
                // selected tab on an unfocused row gets accent text with no background, and the
                // other tabs get white text with no background.
                if (selectedSeries == position && rvMenu.hasFocus()) {
                    ((TextView) itemViewHolder.findView(R.id.tv_range)).setTextColor(getResources().getColor(R.color.white));
                    itemViewHolder.findView(R.id.tv_range).setBackgroundResource(R.drawable.item_rv_bg_s);

                } else if (selectedSeries == position && !rvMenu.hasFocus()) {
                    ((TextView) itemViewHolder.findView(R.id.tv_range)).setTextColor(getResources().getColor(R.color.colorAccent));
                    ViewCompat.setBackground(itemViewHolder.findView(R.id.tv_range), null);
                } else {
                    ((TextView) itemViewHolder.findView(R.id.tv_range)).setTextColor(getResources().getColor(R.color.white));
                    ViewCompat.setBackground(itemViewHolder.findView(R.id.tv_range), null);

                }

                // The tag is set again on every bind because holders are reused for other
                // positions.
                itemViewHolder.getRoot().setTag(position);
            }
        }

        public void setMenuClickListener(MenuItemClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onMenuItemClick(v, (int) v.getTag());
            }
        }
    }

    public void setSeason(int season) {
        // Converts a 1-based season into an index into the sorted list, which lines up only when
        // seasons run from 1 without gaps; with seasons 2 and 3, setSeason(2) selects season 3.
        this.selectedSeries = season - 1;
    }

    /**
     * The 1-based episode becomes a grid position, and the grid is then given selection and focus
     * there.
     */
    public void setPositions(int episode) {
        Logger.info("vodseriesView setPosition :" + episode);
        gvPosition = episode - 1;
        getFocus();
    }

    /**
     * @param gapWidth 离左边的间隙
     */
    private void addDivider(int gapWidth) {
        View view = new View(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(1.0F), LinearLayout.LayoutParams.MATCH_PARENT);
        view.setPadding(gapWidth, 0, 0, 0);
        view.setLayoutParams(lp);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.item_chan_bound));
        // Added after the inflated layout, so it is drawn above it.
        addView(view);
    }

    /**
     * Requests info with the stored active code and the channel id, then fills poster, labels,
     * cast and plot on success. The subscription is kept so onDetachedFromWindow can dispose it.
     */
    private void loadSeriesInfo(Integer id) {
        disposable = ApiClient.getVodInfo(Preferences.getString("active_code"), String.valueOf(id)).subscribe(new Consumer<MovieInfo>() {
            @Override
            public void accept(MovieInfo movieInfo) throws Exception {
                Glide.with(getContext()).load(movieInfo.getInfo().getMovie_image())
                        .into(seriesLogo);
                lead.setText("Lead:");
                info.setText("Introduction:");
                tvLead.setText(movieInfo.info.cast);
                infoContent.setText(movieInfo.info.plot);
            }
        }, errorConsumer);
    }

    /**
     * A page that leaves the screen drops its pending info request.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void setData(VodChans channels) {
        // Only the first channel supplies the category title and the info request id, so an empty
        // list throws here.
        VodChan chan = channels.channels.get(0);
        Cat category = DataManager.getCatByCategoryId(chan.catId);
        loadSeriesInfo(chan.getChannelId());
        tvTitle.setText(category.getCategoryName());
        setData(channels.channels);
    }

}
