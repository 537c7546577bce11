/*
 * Handles a tap on an item of the article detail screen's overflow menu.
 */
package com.zenvonix.dsc.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.skintouch.dsc.R;

class PgcPostMenuListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {

    final PgcPostMoreClickListener moreClickListener;

    PgcPostMenuListener(PgcPostMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Despite its name, positionY holds the menu item's resource id, not a position.
        int positionY = item.getItemId();
        if (positionY == R.id.action_report) {
            Bundle bundle = new Bundle();
            // The report screen receives the post id under the "post_id" key in the bundle.
            bundle.putInt("post_id", moreClickListener.activity.postBean.getId());
            AppUtils.startActivityWithBundle(moreClickListener.activity.currentActivity, DscReportActivity.class, bundle);
            Analytics.trackEventByRegion(moreClickListener.activity.currentActivity, "Discover_content_report");
        }
        // Returning true marks the click as handled for every item, including ones that have no
        // branch here.
        return true;
    }
}
