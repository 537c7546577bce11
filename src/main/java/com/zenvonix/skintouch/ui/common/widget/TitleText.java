/*
 * A TextView that keeps the typeface given by its XML attributes or theme and adds bold on top.
 */
package com.zenvonix.skintouch.ui.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A section title: bold text.
 */
public class TitleText extends TextView {

    public TitleText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getTypeface(), Typeface.BOLD);
    }
}
