/*
 * Listener for a login flow: start, success with the LoginUser, or cancellation.
 */
package com.zenvonix.user.callback;

import com.zenvonix.cblib.common.model.user.LoginUser;

/**
 * 登录完成事件回调
 */
public interface LoginCallback {
    void onStart();
    void onLoginSuccess(LoginUser loginUser);
    void onCancel();
}
