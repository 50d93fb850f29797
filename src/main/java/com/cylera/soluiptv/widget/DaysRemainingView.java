/*
 * Menu panel that shows a code string and an expiry string passed to setInfo. Its single
 * constructor inflates days_remaining_layout and binds both TextViews, so setInfo works any time
 * after construction. The MenuViewable hooks do nothing, and getSelection always returns 0.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;

public class DaysRemainingView extends FrameLayout implements MenuViewable{

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_expire)
    TextView tvExpire;

    public DaysRemainingView(Context context) {
        super(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.days_remaining_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * The code and expiry values are shown exactly as passed, with no formatting.
     */
    public void setInfo(String code, String expire) {
        tvCode.setText(code);
        tvExpire.setText(expire);
    }

    @Override
    public void resumeFocus() {

    }

    @Override
    public void getFocus() {

    }

    @Override
    public void scheduleRefresh() {

    }

    public int getSelection() {
        return 0;
    }
}
