/*
 * Shows the top-level menus as a four-column grid. The selected cell lives in the global
 * PlaybackState.lastIndex rather than in this view, so it is shared with OptionsPopup and kept
 * when the view is rebuilt. Grid selection and clicks go through updateSelection, which writes
 * lastIndex, schedules a redraw and tells the listener while this view has focus. Redraws are
 * debounced through scheduleRefresh and refreshTask. Each cell's state comes from lastIndex and
 * the current focus. setMenu must run before any refresh has an effect, because the adapter stays
 * null until then.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.PlaybackState;
import com.cylera.soluiptv.model.Menu;

import java.util.List;

public class RootMenuView extends FrameLayout implements MenuViewable {

    private GridView gridView;
    private List<Menu> menus;
    /**
     * Stays null until setMenu; until then scheduleRefresh does nothing.
     */
    private BaseAdapter adapter;

    public RootMenuView(Context context) {
        this(context, null);
    }

    public RootMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGrid();
    }

    /**
     * Acts only on a real change, so repeated onItemSelected calls for the same cell neither
     * redraw nor notify twice.
     */
    private void updateSelection(int index) {
        if (PlaybackState.lastIndex != index) {
            PlaybackState.lastIndex = index;
            onSelectionChanged();
        }
    }

    private void initGrid() {
        gridView = new GridView(getContext());
        gridView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menu_background));
        gridView.setFocusableInTouchMode(true);
        // In the layout editor the app's static context holder is filled, because nothing else
        // sets it there.
        if (isInEditMode()) {
            AppContextHolder.context = getContext().getApplicationContext();
        }
        addView(gridView);
        // A focus change redraws the grid so the selected cell switches between state 2 (focused)
        // and state 1.
        gridView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.i("RootMenuView", "onFocusChange : " + hasFocus);
                scheduleRefresh();
            }
        });
    }


    /**
     * Always redraws. The listener is told only while this view or a child has focus, so selection
     * set while unfocused stays silent.
     */
    private void onSelectionChanged() {
        scheduleRefresh();
        if (hasFocus()) {
            Logger.debug("rootMenuView hasFocus");
            if (listener != null) {
                listener.onSelected(PlaybackState.lastIndex);
            }
        }
    }

    @Override
    public void resumeFocus() {
        Logger.debug("rootMenuView resume focus");
        gridView.setSelection(PlaybackState.lastIndex);
        gridView.requestFocus();
    }

    @Override
    public void scheduleRefresh() {
        if (adapter != null) {
            removeCallbacks(refreshTask);
            postDelayed(refreshTask, 50);
        }
    }

    public void refreshFocus() {
        getFocus();
    }

    @Override
    public void getFocus() {
        Logger.debug("rootMenuView getFocus");
        // -1 means no cell is stored; the first cell is used in its place.
        if (PlaybackState.lastIndex == -1) {
            PlaybackState.lastIndex = 0;
        }
        gridView.setSelection(PlaybackState.lastIndex);
        gridView.requestFocus();
        // A set isRunning flag is used up here and forces a notification for the current cell,
        // even though lastIndex did not change.
        if (PlaybackState.isRunning) {
            PlaybackState.isRunning = false;
            onSelectionChanged();
        }
    }

    public int getSelection() {
        return PlaybackState.lastIndex;
    }

    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    /**
     * Each call builds a new adapter over the list passed in and re-attaches every grid listener.
     */
    public void setMenu(final List<Menu> menus) {
        this.menus = menus;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return menus.size();
            }

            @Override
            public Object getItem(int position) {
                return menus.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                RootMenuItem item;
                if (convertView != null) {
                    // Recycled views always came from this adapter, so the cast to RootMenuItem
                    // holds.
                    item = (RootMenuItem) convertView;
                } else {
                    item = new RootMenuItem(getContext());
                }
                item.setData(menus.get(position));
                // With lastIndex 2, cell 2 gets state 2 while the view has focus and state 1
                // otherwise; every other cell gets state 0.
                if (PlaybackState.lastIndex == position) {
                    item.setState(hasFocus() ? 2 : 1);
                } else {
                    item.setState(0);
                }
                return item;
            }
        };

        gridView.setAdapter(adapter);
        // With four columns, position 5 is row 1, column 1.
        gridView.setNumColumns(4);
        // The default highlight is made invisible; selection is drawn only by each item's state.
        gridView.setSelector(R.drawable.transparent_bg);
        gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                Logger.info("RootMenuView onItemSelected");
                updateSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is stored before the click is reported, so listeners see a current
                // lastIndex.
                updateSelection(position);
                if (listener != null) {
                    listener.onClicked(position);
                }
            }
        });
        gridView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.i("RootMenuView", "onKeylistener");
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // DPAD_CENTER and ENTER are consumed, so the grid does not click the same cell
                    // again on key up.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (listener != null) {
                            // Reports the grid's own selected position, which may differ from
                            // lastIndex if onItemSelected has not run yet.
                            listener.onClicked(gridView.getSelectedItemPosition());
                        }
                        return true;
                    }
                }
                // Other keys return false, so the grid's D-pad navigation still works.
                return false;
            }
        });
    }

    public void setOnMenuListener(RootMenuListener listener) {
        this.listener = listener;
    }

    private RootMenuListener listener;

    /**
     * onSelected gets the new lastIndex while the view has focus; onClicked gets the clicked or
     * confirmed position.
     */
    public interface RootMenuListener {
        void onSelected(int index);

        void onClicked(int index);
    }
}
