/*
 * Handles item actions from the detail list adapter. A tap either opens the comment input or asks
 * the user to log in, a long press opens the report dialog, and the more action loads further
 * comments.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.dsc.ui.adapter.UgcDetailAdapter;
import com.zenvonix.user.session.SessionManager;

class UgcDetailActionListener implements UgcDetailAdapter.OnItemActionListener {
    final UgcPostDetailActivity activity;

    UgcDetailActionListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int parentPosition, int subPosition) {
        // Parent position 0 opens the comment input and -1 opens the login dialog. Any other value
        // is ignored.
        if (parentPosition == 0) {
            activity.toggleCommentInput();
            //发布评论
            Analytics.trackEventByRegion(activity.activity, "Discover_content_comment_release");
        } else if (parentPosition == -1) {
            SessionManager.getInstance().openLoginDialog(activity.activity, activity.loginListener);
        }
    }

    @Override
    public void onItemLongClick(View view, int parentPosition, int subPosition) {
        // Long-pressing a comment opens the report dialog for its sub position and logs a delete
        // event.
        activity.showReportDialog(subPosition);
        Analytics.trackEventByRegion(activity.activity, "Discover_content_comment_delete");
    }

    @Override
    public void onMoreClick() {
        // Passes the more action straight to the activity's paging.
        activity.loadMoreComments();
    }
}
