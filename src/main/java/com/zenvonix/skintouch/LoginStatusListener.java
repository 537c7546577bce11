/*
 * Login callback for HomeActivity that only writes debug log lines, tagged with the activity's
 * TAG, when login starts and when it succeeds; cancellation does nothing.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.zenvonix.user.callback.LoginCallback;

class LoginStatusListener implements LoginCallback {
    final HomeActivity activity;

    LoginStatusListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // The cast to CommonActivity reaches the TAG field declared on that class.
        LogUtils.logDebug(((CommonActivity) activity).TAG, "onLoginLater");
    }

    @Override
    public void onLoginSuccess(LoginUser loginUser) {
        LogUtils.logDebug(((CommonActivity) activity).TAG, "onLoginSuccess");
    }

    @Override
    public void onCancel() {

    }
}
