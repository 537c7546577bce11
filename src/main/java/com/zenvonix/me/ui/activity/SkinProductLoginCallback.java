/*
 * Login ActionCallback for the product detail screen whose start, cancel and success hooks all do
 * nothing, so finishing or cancelling a login triggers no follow-up here.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.user.callback.ActionCallback;

/**
 * 登录回调，不做处理
 */
class SkinProductLoginCallback implements ActionCallback {
    final SkinProductDetailActivity outer;

    SkinProductLoginCallback(SkinProductDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
    }
}
