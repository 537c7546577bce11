package com.zenvonix.skintouch.ui.common.widget.TabView;

import android.content.Context;
import android.widget.TextView;

/**
 * The text of one tab.
 */
public class TabTextView extends TextView {

    public TabTextView(Context context) {
        super(context);
    }
}
