package com.zenvonix.skintouch.wxapi;

import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.login.LoginRequest;

/**
 * Signed in with WeChat: the user is stored and the main screen opens; a failure says so.
 */
class LoginCallback implements LoginRequest.LoginListener {
    final WXEntryActivity activity;

    LoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(User user) {
        BaseApplication.getInstance().updateUser(user);
        activity.openMainActivity();
    }

    @Override
    public void onLoginFailed(String message) {
        UiUtils.showToast(R.string.login_failed);
    }
}
