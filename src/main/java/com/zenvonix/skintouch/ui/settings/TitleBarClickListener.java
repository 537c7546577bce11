package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

/**
 * The title bar's back (left) leaves through the screen's back handling, which saves changed
 * details first.
 */
class TitleBarClickListener implements ItemTitlebar.IndexClickListener {
    final EditDataActivity activity;

    TitleBarClickListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionClick(int position) {
        if (position == 0) {
            activity.onBackPressed();
        }
    }
}
