/*
 * Shows one top-level menu entry with a title and an icon, both drawn from the state: normal,
 * selected or focused. setData supplies the title and an icon array indexed by state, and setState
 * stores the state and redraws.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.model.Menu;

public class RootMenuItem extends FrameLayout {
    @BindView(R.id.root_menu_item_tv)
    protected TextView tvMenu;

    @BindView(R.id.root_menu_item_img)
    protected ImageView imMenu;

    private String title;
    private int[] iconIds;
    /**
     * Used as the index into iconIds, so the array needs an entry for each state that is set.
     */
    private int state = 0; //0: normal; 1: selected; 2: on focus

    public RootMenuItem(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.root_menu_item, this);
        ButterKnife.bind(this);
    }

    private void updateViews() {
        // Does nothing until setData has supplied icons.
        if (iconIds != null) {
            tvMenu.setText(title);
            imMenu.setImageResource(iconIds[state]);
            // The state changes only the text color (selected, focused or white) and never the
            // background, unlike MenuItem.
            if (state == 1) {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_selected_color));
            } else if (state == 2) {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.menu_focused_color));
            } else {
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
        }
    }

    public void setData(Menu menu) {
        iconIds = menu.iconId;
        title = menu.title;
        updateViews();
    }

    public void setParent(RootMenuView rootMenuView) {

    }

    public void setState(int state) {
        this.state = state;
        updateViews();
    }
}
