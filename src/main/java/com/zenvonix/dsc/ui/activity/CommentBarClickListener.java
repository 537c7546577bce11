/*
 * Opens the comment input for a logged-in user and the login dialog for anyone else. It records a
 * comment-click event in both cases.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.user.session.SessionManager;

class CommentBarClickListener implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    CommentBarClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {
            activity.toggleCommentInput();
        } else {
            // The activity's loginListener receives the outcome of this login dialog.
            SessionManager.getInstance().openLoginDialog(activity.activity, activity.loginListener);
        }

        //评论
        Analytics.trackEventByRegion(activity.activity, "Discover_content_comment_click");
    }
}
