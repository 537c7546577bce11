/*
 * Handles a tap on the article's collect control: it checks the network first, then the login, and
 * only when both pass does it ask the activity's presenter to change the collect state.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;

/**
 * Collects or uncollects the article; offline shows a toast, logged out asks for login.
 */
class CollectClickListener implements View.OnClickListener {
    final PgcPostDetailActivity activity;

    CollectClickListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The network is checked before the login, so a logged-out user with no network sees only
        // the toast.
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
        } else if (SessionManager.getInstance().isLoggedIn(activity)) {
            // Passes the post id along with the current isCollected flag.
            activity.presenter.setPgcCollect(activity.postBean.getId(), activity.isCollected);
        } else {
            activity.requireLogin();
        }
    }
}
