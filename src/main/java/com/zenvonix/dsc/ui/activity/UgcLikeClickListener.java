/*
 * Sends the like action for the current user post, or asks the user to log in first.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.user.session.SessionManager;

class UgcLikeClickListener implements View.OnClickListener {

    final UgcPostDetailActivity0 activity;

    UgcLikeClickListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {
            // The current starred flag is passed along, and the presenter decides what to do from
            // it.
            activity.presenter.setUgcStar(activity.post.getId(), activity.starred);
        } else {
            activity.requireLogin();
        }
    }
}
