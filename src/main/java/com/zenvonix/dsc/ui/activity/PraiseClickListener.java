/*
 * Handles a tap on the article's like button.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;

/**
 * Likes or unlikes the article; offline shows a toast, logged out asks for login.
 */
class PraiseClickListener implements View.OnClickListener {
    final PgcPostDetailActivity activity;

    PraiseClickListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The network is checked first, so an offline tap shows the toast even when the user is
        // logged out.
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
        } else if (SessionManager.getInstance().isLoggedIn(activity)) {
            // Sends the like mark as it stands before the tap, with the post id; isPraised is not
            // changed here.
            activity.presenter.setPgcStar(activity.postBean.getId(), activity.isPraised);
        } else {
            activity.requireLogin();
        }
    }
}
