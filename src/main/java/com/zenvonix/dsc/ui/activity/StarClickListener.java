/*
 * Handles taps on the star control of the detail screen. It checks the network first, then login,
 * and only then asks the presenter to change the star state.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;

class StarClickListener implements View.OnClickListener {
    final UgcPostDetailActivity activity;

    StarClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no network it shows the toast and stops before any login check or request.
        if (!activity.isNetworkAvailable()) {
            activity.showToast(R.string.network_no_available);
            return;
        }
        if (SessionManager.getInstance().isLoggedIn(activity.activity)) {//已经登录
            // Sends the post id together with the activity's current praised flag.
            activity.detailPresenter.setUgcStar(activity.postBean.getId(), activity.isPraised);
        } else {
            activity.requireLogin();
        }
    }
}
