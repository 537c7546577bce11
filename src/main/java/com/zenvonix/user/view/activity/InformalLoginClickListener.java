/*
 * Handles the skip-login option on the main login screen. It records an analytics event, calls
 * onStart on the session's login callback if one is registered, and then closes the screen.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.user.session.SessionManager;

class InformalLoginClickListener implements View.OnClickListener {
    final UserLoginActivity activity;
    InformalLoginClickListener(UserLoginActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Analytics.trackEventByRegion(activity.activity,"login_sign_informal_click");
        com.zenvonix.user.callback.LoginCallback callback = SessionManager.getInstance().getLoginCallback();
        if(null != callback) {
            callback.onStart();
        }

        // The screen closes whether or not a callback is registered.
        activity.finish();
    }
}
