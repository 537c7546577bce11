/*
 * Skips device binding: reports the stored login user as logged in and closes the screen without
 * sending any bind request.
 */
package com.zenvonix.user.view.activity;

import android.view.View;

class SkipBindClickListener implements View.OnClickListener {
    final UserLoginBindDeviceActivity activity;

    SkipBindClickListener(UserLoginBindDeviceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.notifyLoginSuccess(activity.loginUser);
        activity.finish();
    }
}
