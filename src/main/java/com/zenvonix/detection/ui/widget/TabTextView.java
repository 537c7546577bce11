package com.zenvonix.detection.ui.widget;

import android.content.Context;
import android.widget.TextView;

/**
 * One tab title of ScrollTabView.
 */
public class TabTextView extends TextView {

    public TabTextView(Context context) {
        super(context);
    }
}
