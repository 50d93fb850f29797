/*
 * Presents four image buttons as a single-choice picker, each with a row container behind it, and
 * tracks the chosen slot in selectedIndex. Setup inflates the layout and fills two parallel lists
 * in the same small-to-extra-large order. It then wires click and focus callbacks and marks the
 * slot stored under the tv_size preference. Clicks set selectedIndex, redraw the check images and
 * report the index to the registered ItemSelectListener. Focus changes set selectedIndex and
 * redraw only the row backgrounds, and getFocus moves focus to the button at selectedIndex.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylera.soluiptv.R;
import com.cylera.soluiptv.helper.Logger;
import com.cylera.soluiptv.helper.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 字体大小设置
 */
public class FontSetView extends FrameLayout implements View.OnClickListener,
        View.OnFocusChangeListener, MenuViewable {
    /**
     * Buttons in index order 0 to 3; every index-based loop here and the switch in getFocus assume
     * this order.
     */
    private List<ImageButton> sizeButtons = new ArrayList<>();
    @BindView(R.id.small_box)
    ImageButton mSmall;
    @BindView(R.id.normal_box)
    ImageButton mNormal;
    @BindView(R.id.larg_box)
    ImageButton mLarge;
    @BindView(R.id.extra_large_box)
    ImageButton mExtraLarge;
    @BindView(R.id.one)
    RelativeLayout one;
    @BindView(R.id.two)
    RelativeLayout two;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.four)
    RelativeLayout four;
    /**
     * Row containers in the same order as sizeButtons, so one index drives both the check image
     * and the focus background.
     */
    private List<RelativeLayout> sizeLayouts = new ArrayList<>();
    private ItemSelectListener listener;
    /**
     * -1 means nothing chosen: refreshImages and setBackgrounds then treat every slot as
     * unselected, and getFocus does nothing. init replaces it when tv_size is empty or one of "0"
     * to "3".
     */
    private int selectedIndex = -1;

    public FontSetView(Context context) {
        this(context, null);
    }

    public FontSetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.auto_start_layout, this);
        // Binding must run after inflation, since the annotated fields are looked up among the
        // inflated children and the list adds below read them.
        ButterKnife.bind(this);
        sizeButtons.add(mSmall);
        sizeButtons.add(mNormal);
        sizeButtons.add(mLarge);
        sizeButtons.add(mExtraLarge);

        sizeLayouts.add(one);
        sizeLayouts.add(two);
        sizeLayouts.add(three);
        sizeLayouts.add(four);

        mSmall.setOnClickListener(this);
        mNormal.setOnClickListener(this);
        mLarge.setOnClickListener(this);
        mExtraLarge.setOnClickListener(this);

        mSmall.setOnFocusChangeListener(this);
        mNormal.setOnFocusChangeListener(this);
        mLarge.setOnFocusChangeListener(this);
        mExtraLarge.setOnFocusChangeListener(this);

        // Maps the stored string to a slot: empty or "1" picks normal, "0" small, "2" large, "3"
        // extra large. Any other value matches no branch, which leaves selectedIndex at -1 and
        // sets no image here.
        String tvSize = Preferences.getString("tv_size");
        if (TextUtils.isEmpty(tvSize) || tvSize.equals("1")) {
            setChecked(mNormal);
        } else if (tvSize.equals("0")) {
            setChecked(mSmall);
        } else if (tvSize.equals("2")) {
            setChecked(mLarge);
        } else if (tvSize.equals("3")) {
            setChecked(mExtraLarge);
        }
    }

    /**
     * Puts the checked image on the slot at selectedIndex and the unchecked one on the rest; with
     * -1 all four get the unchecked image.
     */
    private void refreshImages() {
        Logger.info("check id :" + selectedIndex);

        for (int i = 0; i < sizeButtons.size(); i++) {
            if (i == selectedIndex) {
                sizeButtons.get(i).setImageResource(R.drawable.cb_bg_f);
            } else {
                sizeButtons.get(i).setImageResource(R.drawable.cb_bg_n);
            }
        }
    }

    /**
     * Only the row at selectedIndex can get the highlight, and only while hasFocus is true; every
     * other row, and that row on focus loss, has its background cleared.
     */
    private void setBackgrounds(boolean hasFocus) {
        for (int i = 0; i < sizeLayouts.size(); i++) {
            if (i == selectedIndex) {
                if (hasFocus) {
                    sizeLayouts.get(i).setBackgroundResource(R.drawable.item_chan_shape);
                } else {
                    ViewCompat.setBackground(sizeLayouts.get(i), null);
                }
            } else {
                ViewCompat.setBackground(sizeLayouts.get(i), null);
            }
        }
    }

    /**
     * Compares by reference, so image must be one of the four bound buttons; any other view leaves
     * all unchecked and selectedIndex unchanged. Unlike onClick, it does not notify the listener.
     */
    private void setChecked(ImageView image) {
        for (int i = 0; i < sizeButtons.size(); i++) {
            if (sizeButtons.get(i) == image) {
                sizeButtons.get(i).setImageResource(R.drawable.cb_bg_f);
                selectedIndex = i;
            } else {
                sizeButtons.get(i).setImageResource(R.drawable.cb_bg_n);
            }
        }
    }

    @Override
    public void resumeFocus() {

    }

    @Override
    public void scheduleRefresh() {

    }

    @Override
    public void getFocus() {
        Logger.info("FontSize getfocus position " + selectedIndex);
        // setFocusable runs before requestFocus because a view that is not focusable will not take
        // focus. With selectedIndex at -1 no view is asked.
        switch (selectedIndex) {
            case 0:
                mSmall.setFocusable(true);
                mSmall.requestFocus();
                break;
            case 1:
                mNormal.setFocusable(true);
                mNormal.requestFocus();
                break;
            case 2:
                mLarge.setFocusable(true);
                mLarge.requestFocus();
                break;
            case 3:
                mExtraLarge.setFocusable(true);
                mExtraLarge.requestFocus();
                break;
            default:
                break;
        }
    }

    public int getSelection() {
        return 0;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the first three falls to index 3, and only the four buttons register
        // this listener. Example: tapping the large button sets 2, moves the check image there and
        // passes 2 to onItemSelected.
        if (v == mSmall) {
            selectedIndex = 0;
            refreshImages();
        } else if (v == mNormal) {
            selectedIndex = 1;
            refreshImages();
        } else if (v == mLarge) {
            selectedIndex = 2;
            refreshImages();
        } else {
            selectedIndex = 3;
            refreshImages();
        }
        // This view never writes tv_size itself; the new index leaves only through this call.
        if (listener != null) {
            listener.onItemSelected(selectedIndex);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Logger.info("FontSetView onFocusChange " + hasFocus);
        // Focus gained or lost both rewrite selectedIndex to the sender's slot, so a later
        // getFocus returns to the last focused button even if it was never clicked; the check
        // images are not redrawn here.
        if (v == mSmall) {
            selectedIndex = 0;
            setBackgrounds(hasFocus);
        } else if (v == mNormal) {
            selectedIndex = 1;
            setBackgrounds(hasFocus);
        } else if (v == mLarge) {
            selectedIndex = 2;
            setBackgrounds(hasFocus);

        } else {
            selectedIndex = 3;
            setBackgrounds(hasFocus);

        }
    }

    /**
     * 缩放监听
     */
    public interface ItemSelectListener {
        /**
         * Receives 0 to 3 in small-to-extra-large order.
         */
        void onItemSelected(int index);
    }

    /**
     * Holds one listener, and a later call replaces it. Passing null stops notifications, since
     * onClick checks for null.
     */
    public void setOnItemClick(ItemSelectListener listener) {
        this.listener = listener;
    }
}
