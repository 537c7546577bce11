/*
 * Adds nothing to AppCompatEditText; its only constructor takes attributes, so it is meant to be
 * inflated from a layout.
 */
package com.zenvonix.cblib.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An EditText whose layout sets android:maxLength.
 */
public class MaxLengthEditText extends AppCompatEditText {

    public MaxLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
