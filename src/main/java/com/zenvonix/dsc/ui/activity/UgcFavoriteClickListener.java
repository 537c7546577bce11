/*
 * Sends the favorite action for the current user post, or asks the user to log in first.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.user.session.SessionManager;

class UgcFavoriteClickListener implements View.OnClickListener {

    final UgcPostDetailActivity0 activity;

    UgcFavoriteClickListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {
            // The current collected flag is passed along, and the presenter decides what to do
            // from it.
            activity.presenter.setUgcCollect(activity.post.getId(), activity.collected);
        } else {
            activity.requireLogin();
        }
    }
}
