/*
 * Shows one list row with an icon and a title, whose look follows a state: normal, selected or
 * focused. setData supplies the title and an icon array indexed by state, and setState stores the
 * state and redraws the row.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.model.Menu;

public class MenuItem extends FrameLayout {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;

    String title;
    int[] iconIds;
    /**
     * Used as the index into iconIds, so iconIds needs an entry for every state that is set, three
     * for states 0 to 2.
     */
    public int state = 0; //0: normal; 1: selected; 2: on focus

    public MenuItem(Context context) {
        super(context);
        initView();
    }

    private void updateViews() {
        // Until setData provides icons nothing is drawn, so setState on its own only stores the
        // value.
        if (iconIds != null) {
            tvMenu.setText(title);
            ivMenu.setImageResource(iconIds[state]);
            if (state == 1) {
                setBackgroundResource(R.drawable.item_chan_shape_select);
            } else if (state == 2) {
                setBackgroundResource(R.drawable.item_chan_shape);
            } else {
                // Only the normal state sets the text color; selected and focused keep the color
                // from before, and change only the background.
                tvMenu.setTextColor(ContextCompat.getColor(getContext(), android.R.color.primary_text_dark));
                ViewCompat.setBackground(this, null);
            }
        }
    }

    public void initView() {
        // AbsListView parameters give the row full width and a fixed height so it can be used
        // directly as a list row.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen._66dp)));
        LayoutInflater.from(getContext()).inflate(R.layout.item_menu, this);
        ButterKnife.bind(this);
    }

    public void setData(Menu menu) {
        iconIds = menu.iconId;
        title = menu.title;
        updateViews();
    }


    public void setState(int state) {
        this.state = state;
        updateViews();
        if (state != 0) Logger.debug("item %s state %d", title, state);
    }

}
