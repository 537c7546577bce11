/*
 * Passed to the login dialog by MyLogFragment. Every method is empty, so a successful login does
 * not reload scores or repeat the tap.
 */
package com.zenvonix.detection.home.fragment;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class MyLogLoginCallback implements LoginCallback {
    final MyLogFragment owner;

    MyLogLoginCallback(MyLogFragment owner) { this.owner = owner; }


    @Override public void onStart() {
        // Do nothing.
    }


    @Override public void onLoginSuccess(LoginUser loginUser) {
    }


    @Override public void onCancel() {
        // Do nothing.
    }
}
