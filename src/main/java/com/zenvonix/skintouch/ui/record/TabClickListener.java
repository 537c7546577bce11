/*
 * Handles a tab tap on the mirror records screen by storing the tapped data dimension on the
 * activity and then asking it to load data again.
 */
package com.zenvonix.skintouch.ui.record;

import android.view.View;

import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.skintouch.ui.common.widget.TabView.ScrollTabView;

/**
 * A dimension tab: that dimension's records load.
 */
class TabClickListener implements ScrollTabView.OnTabClickListener {
    final MirrorRecordActivity activity;

    TabClickListener(MirrorRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabClick(View v, GroupDataDimension dimension) {
        // The dimension is stored before the reload is requested, so the activity already holds
        // the new tab's dimension when getData runs.
        activity.groupDimension = dimension;
        activity.getData();
    }
}
