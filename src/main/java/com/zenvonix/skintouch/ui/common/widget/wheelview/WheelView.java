/*
 * A wheel built from layout attributes; once the base wheel is constructed, the constructor sets
 * the vertical orientation.
 */
package com.zenvonix.skintouch.ui.common.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A wheel stepping vertically.
 */
public class WheelView extends AbstractWheel {

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
