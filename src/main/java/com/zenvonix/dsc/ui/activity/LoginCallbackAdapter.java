/*
 * Login callback that hands a successful login's user to the activity. Cancel and start are
 * ignored.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class LoginCallbackAdapter implements LoginCallback {
    final DscBaseActivity activity;

    LoginCallbackAdapter(DscBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(LoginUser user) {
        // The user object goes straight through to the activity's logged-in handling.
        activity.onUserLoggedIn(user);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onStart() {

    }
}
