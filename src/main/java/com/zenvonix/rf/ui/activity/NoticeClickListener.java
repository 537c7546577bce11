/*
 * On click, stores true under the activity's noticedKey in AppPrefs, then calls routeNextPage to
 * move on from the notice screen.
 */
package com.zenvonix.rf.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.AppPrefs;

class NoticeClickListener implements View.OnClickListener {
    final RfNoticeActivity activity;

    NoticeClickListener(RfNoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppPrefs.saveBoolean(activity.noticedKey, true);
        activity.routeNextPage();
    }
}
