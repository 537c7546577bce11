/*
 * Handles a tap on the user-post overflow menu: report opens the report screen, and delete asks
 * the presenter to remove the post.
 */
package com.zenvonix.dsc.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.skintouch.dsc.R;

class UgcPostMenuListener implements android.support.v7.widget.PopupMenu.OnMenuItemClickListener {

    final UgcPostMoreClickListener moreClickListener;

    UgcPostMenuListener(UgcPostMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int position = item.getItemId();
        if (position == R.id.action_report) {
            Bundle bundle = new Bundle();
            // The report screen receives the post id under the "post_id" key in the bundle.
            bundle.putInt("post_id", moreClickListener.activity.post.getId());
            AppUtils.startActivityWithBundle(moreClickListener.activity.activity, DscReportActivity.class, bundle);
        } else if (position == R.id.action_delete) {
            // The id is turned into a string by concatenating it with "", for example 57 becomes
            // "57".
            moreClickListener.activity.presenter.deleteUgcPost(moreClickListener.activity.post.getId() + "");
        }
        // Returning true marks the click as handled for every item.
        return true;
    }
}
