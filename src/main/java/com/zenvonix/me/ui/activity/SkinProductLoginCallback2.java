/*
 * Login callback for the product detail screen whose start, cancel and success hooks all do
 * nothing, so a login through it causes no change here.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class SkinProductLoginCallback2 implements LoginCallback {

    final SkinProductDetailActivity activity;

    SkinProductLoginCallback2(SkinProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLoginSuccess(LoginUser loginUser) {

    }
}
