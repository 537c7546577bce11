/*
 * Builds the swipe menu for each record row on the all-records screen: a single red delete item
 * with white text, labelled from the activity's resources.
 */
package com.zenvonix.skintouch.ui.record;

import android.graphics.Color;

import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenu;
import com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenuItem;

/**
 * Each record row's swipe menu: one delete button.
 */
class SwipeMenuCreator implements com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenuCreator {
    final AllRecordActivity activity;

    SwipeMenuCreator(AllRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The item is 80 density-independent pixels converted to pixels and truncated by the cast,
        // so a density of 2.75 gives 220 px.
        int width = (int) (80 * activity.getResources().getDisplayMetrics().density);
        menu.addMenuItem(new SwipeMenuItem(activity.getString(R.string.common_delete), Color.RED, Color.WHITE, width));
    }
}
