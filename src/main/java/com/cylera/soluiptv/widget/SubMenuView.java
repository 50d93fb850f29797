/*
 * Shows a vertical list of sub-menus. Its selected row is kept in the instance field selection (-1
 * for none), not in global state. The selectionActive flag is set when a selection happens while
 * the list has focus and is cleared only by clearSelectedFocus. A row is drawn with state 2 when
 * focused, state 1 when unfocused but still active, and 0 otherwise. Redraws are debounced like
 * the root menu. setMenus must run before the list gets focus or any refresh takes effect.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.app.AppContextHolder;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.model.Menu;

import java.util.List;

public class SubMenuView extends FrameLayout implements MenuViewable {
    /**
     * -1 means no row is selected yet. The field is public, so other code can set it without
     * notifying anyone.
     */
    public int selection = -1;
    /**
     * Decides whether an unfocused list still shows its selected row with state 1.
     */
    private boolean selectionActive = false;
    private List<Menu> menus;
    ListView listView;
    BaseAdapter adapter;
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            adapter.notifyDataSetChanged();
        }
    };

    public SubMenuView(Context context) {
        this(context, null);
    }

    public SubMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initList();
    }

    /**
     * Acts only when the row really changes, so repeated selection events for one row stay silent.
     */
    private void updateSelection(int index) {
        if (selection != index) {
            selection = index;
            onSelectionChanged();
        }

    }

    /**
     * The selection is marked active and the listener is told only while the list has focus; the
     * redraw is always scheduled.
     */
    private void onSelectionChanged() {
        if (hasFocus()) {
            selectionActive = true;
            if (menuListener != null) {
                menuListener.onSelected(selection);
            }
        }
        scheduleRefresh();
    }

    @Override
    public void resumeFocus() {
        Logger.debug("resume focus");
        listView.setSelection(selection);
        listView.requestFocus();
    }

    /**
     * The adapter reads the field this.menus each time it draws, so rows always come from the
     * latest list set here.
     */
    public void setMenus(List<Menu> menus, boolean animated) {
        this.menus = menus;
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return SubMenuView.this.menus.size();
            }

            @Override
            public Object getItem(int position) {
                return SubMenuView.this.menus.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MenuItem item;
                if (convertView != null) {
                    item = (MenuItem) convertView;
                } else {
                    item = new MenuItem(getContext());
                }
                item.setData(SubMenuView.this.menus.get(position));
                if (selection == position) {
                    // For example, with selection 1, the list unfocused and selectionActive true,
                    // row 1 gets state 1; after clearSelectedFocus it falls to 0 at the next
                    // redraw.
                    item.setState(hasFocus() ? 2 : selectionActive ? 1 : 0);
                    if (!hasFocus() && selectionActive) {
                        Logger.debug("%s indicator y %f", SubMenuView.this.menus.get(position).title, item.getY());
                    } else {
                        Logger.debug("%s indicator hide", SubMenuView.this.menus.get(position).title);
                    }
                } else {
                    item.setState(0);
                }
                return item;
            }
        };
        // If the frame holds three children, the one at index 2 is removed before the new adapter
        // is attached.
        if (getChildCount() == 3) {
            removeViewAt(2);
        }
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.transparent_bg);
        listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                updateSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Logger.debug("on nothing selected");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Focus is requested before the selection is stored, so hasFocus is true in
                // onSelectionChanged and a touch click also notifies and activates the selection.
                listView.requestFocus();
                updateSelection(position);
                if (menuListener != null) {
                    menuListener.onClicked(position);
                }
            }
        });
        listView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // DPAD_CENTER and ENTER are consumed, so the list does not click the same row
                    // again on key up.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        if (menuListener != null) {
                            // The list's own selected position is reported and confirm keys are
                            // consumed; other keys fall through to list navigation.
                            menuListener.onClicked(listView.getSelectedItemPosition());
                        }
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void scheduleRefresh() {
        // Cancelling the pending task first means several calls within 50 ms cause one
        // notifyDataSetChanged.
        if (adapter != null) {
            removeCallbacks(refreshTask);
            postDelayed(refreshTask, 50);
        }
    }

    /**
     * Called from the constructor. It adds the list as the frame's first child, which setMenus
     * later relies on when it counts children.
     */
    public void initList() {
        listView = new ListView(getContext());
        listView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.menu_background));
        listView.setFocusableInTouchMode(true);
        if (isInEditMode()) {
            AppContextHolder.context = getContext().getApplicationContext();
        }
        addView(listView);
        listView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The log reads the first menu's title, so focus must only arrive after setMenus
                // has been given a non-empty list.
                Logger.debug("%s on focus change " + hasFocus, menus.get(0).title);
                scheduleRefresh();
            }
        });

    }

    /**
     * No redraw is scheduled here; the row's appearance changes at the next refresh.
     */
    public void clearSelectedFocus() {
        selectionActive = false;
    }

    @Override
    public void getFocus() {
        listView.setSelection(selection);
        listView.requestFocus();
        onSelectionChanged();
    }

    public int getSelection() {
        return selection;
    }

    public void setMenuListener(SubMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    SubMenuListener menuListener;

    /**
     * onSelected gets the row while the list has focus; onClicked gets the clicked or confirmed
     * row.
     */
    public interface SubMenuListener {
        void onSelected(int index);

        void onClicked(int index);
    }
}
