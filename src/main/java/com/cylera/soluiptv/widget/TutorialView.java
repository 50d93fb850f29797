/*
 * Static tutorial page that inflates its layout into itself. It meets MenuViewable with empty
 * focus and refresh methods, so it can stand in for a menu view.
 */
package com.cylera.soluiptv.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cylera.soluiptv.R;

public class TutorialView extends FrameLayout implements MenuViewable {


    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TutorialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    private void inflateLayout() {
        // Inflates with this view as parent and attaches the result, so the layout's content
        // becomes this frame's children.
        LayoutInflater.from(getContext()).inflate(R.layout.use_tutorial_layout, this);
    }

    @Override
    public void resumeFocus() {

    }

    @Override
    public void scheduleRefresh() {

    }

    @Override
    public void getFocus() {

    }

    /**
     * There is nothing to select, so the result is a constant 0.
     */
    public int getSelection() {
        return 0;
    }
}
