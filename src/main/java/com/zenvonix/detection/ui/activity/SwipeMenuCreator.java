/*
 * Builds the swipe menu for each record row: a single red delete item 60 dp wide with white text
 * of size 16. RecordDeleteListener handles this item as index 0.
 */
package com.zenvonix.detection.ui.activity;

import android.graphics.Color;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.SwipeView.MenuCreator;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeMenu;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeMenuItem;
import com.zenvonix.detection.R;

/**
 * MenuCreator for creating the swipe menu in AllRecordActivity.
 */
class SwipeMenuCreator implements MenuCreator {
    final AllRecordActivity activity;

    SwipeMenuCreator(AllRecordActivity ac) {
        this.activity = ac;
    }

    @Override
    public void createMenu(SwipeMenu menu) {
        SwipeMenuItem item = new SwipeMenuItem(activity.activity);
        item.setBackground(R.color.red);
        // dpToPx converts the 60 dp width to pixels for the current screen density.
        item.setWidth(AppUtils.dpToPx(60.0F));
        item.setTextColor(Color.WHITE);
        item.setTitle("删除");
        item.setTitleSize(16);
        menu.addMenuItem(item);
    }
}
