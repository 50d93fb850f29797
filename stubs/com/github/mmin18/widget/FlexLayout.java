package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for mmin18's FlexLayout (not served): a plain container that lays its children out as a
 * FrameLayout does; the flex layout attributes are not read.
 */
public class FlexLayout extends FrameLayout {
    public FlexLayout(Context context) {
        super(context);
    }

    public FlexLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
