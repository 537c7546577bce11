/*
 * Login callback passed by MineFragment.requestLogin; only a successful login does anything, and
 * it updates the photo and the name text.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.callback.LoginCallback;

class UserChangeListener implements LoginCallback {

    final MineFragment owner;
    UserChangeListener(MineFragment fragment){
        owner = fragment;
    }


    @Override
    public void onStart() {
    }

    /**
     * 取消登录
     */
    @Override
    public void onCancel() {

    }


    /**
     * 登录成功
     */
    @Override
    public void onLoginSuccess(LoginUser loginCb) {
        // The photo comes from the callback's user, but the name comes from GeneralUtil's current
        // user and stays unchanged if that is null.
        owner.photoImage.setImageURI(loginCb.getAvatarUrl());


        if(GeneralUtil.getCurrentUser() != null){
            owner.nameText.setText(GeneralUtil.getCurrentUser().getName());
        }

    }
}
