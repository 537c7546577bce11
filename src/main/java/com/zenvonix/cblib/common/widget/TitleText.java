package com.zenvonix.cblib.common.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A title: a text view in bold, with an optional icon beside it, made in code or named in a layout. */
public class TitleText extends AppCompatTextView {

    public TitleText(Context context) {
        this(context, null);
    }

    public TitleText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TitleText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(getTypeface(), Typeface.BOLD);
    }

    private Drawable[] icons;

    /** Shows (VISIBLE) or hides the icons the title's layout gave it. */
    public void setIconVisibility(int visibility) {
        if (icons == null) {
            icons = getCompoundDrawables();
        }
        if (visibility == VISIBLE) {
            setCompoundDrawables(icons[0], icons[1], icons[2], icons[3]);
        } else {
            setCompoundDrawables(null, null, null, null);
        }
    }
}
