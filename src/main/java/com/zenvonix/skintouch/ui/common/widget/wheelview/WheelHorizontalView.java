/*
 * A wheel view whose constructor replaces the vertical orientation its parent constructor sets
 * with a horizontal one.
 */
package com.zenvonix.skintouch.ui.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel stepping horizontally.
 */
public class WheelHorizontalView extends WheelView {

    public WheelHorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
