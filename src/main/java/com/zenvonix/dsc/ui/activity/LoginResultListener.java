/*
 * Action callback that shows the network-unavailable toast when the action starts and the
 * share-succeeded message on success. Cancel does nothing.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.callback.ActionCallback;

class LoginResultListener implements ActionCallback {
    final DscBaseActivity activity;

    LoginResultListener(DscBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.showToast(R.string.network_no_available);
    }

    @Override
    public void onSuccess() {
        activity.showShareSucceed();
    }

    @Override
    public void onCancel() {

    }
}
