/*
 * Login callback for DemoActivity that calls goHome both when login starts and when it succeeds,
 * so goHome can run twice; cancellation does nothing.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class DemoLoginCallback implements LoginCallback{
    final DemoActivity activity;

    DemoLoginCallback(DemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.goHome();
    }

    @Override
    public void onLoginSuccess(LoginUser user) {
        activity.goHome();
    }

    @Override
    public void onCancel() {

    }
}
