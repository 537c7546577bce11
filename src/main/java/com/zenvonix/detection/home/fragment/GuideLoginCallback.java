/*
 * Passed to the login dialog by DetectionItemFragment. Every method is empty, so finishing login
 * does not resume the item tap that asked for it.
 */
package com.zenvonix.detection.home.fragment;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.callback.LoginCallback;

class GuideLoginCallback implements LoginCallback {
    final DetectionItemFragment owner;

    GuideLoginCallback(DetectionItemFragment owner) { this.owner = owner; }


    @Override public void onStart() {
        // Do nothing.
    }


    @Override public void onLoginSuccess(LoginUser loginUser) {
    }


    @Override public void onCancel() {
        // Do nothing.
    }
}
