/*
 * Handles the swipe menu on the all-records list. The first menu button, index 0, asks the
 * presenter to delete the tapped row's record.
 */
package com.zenvonix.skintouch.ui.record;

import com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenu;
import com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenuListView;

/**
 * The swiped row's delete button deletes its record.
 */
class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final AllRecordActivity activity;

    MenuItemClickListener(AllRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Positions outside the adapter's range are ignored, so getItem is never asked for a row
        // it lacks.
        if (index == 0 && position >= 0 && position < activity.adapter.getCount()) {
            activity.presenter.deleteRecord(activity.adapter.getItem(position));
        }
        return false;
    }
}
