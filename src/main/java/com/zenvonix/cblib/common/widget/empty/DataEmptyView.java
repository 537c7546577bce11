package com.zenvonix.cblib.common.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text a list shows in place of its rows when it has none.
 */
public class DataEmptyView extends TextView {

    public DataEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}
