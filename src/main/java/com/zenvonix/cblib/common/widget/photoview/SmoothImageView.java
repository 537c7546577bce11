package com.zenvonix.cblib.common.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The still photo a camera screen shows in place of its preview.
 */
public class SmoothImageView extends ImageView {

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
