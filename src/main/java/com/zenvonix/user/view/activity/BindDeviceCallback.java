/*
 * Handles the bind-device response for BindDeviceClickListener. On success it reports the
 * activity's stored login user to the login listener and closes the screen. On failure it logs the
 * error and shows a network toast, leaving the screen open for another try.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.user.R;

class BindDeviceCallback implements ApiCallbacks.ErrorResultCallback<Boolean> {
    final BindDeviceClickListener owner;

    BindDeviceCallback(BindDeviceClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onSuccess(Boolean data) {
        // The Boolean payload is never inspected, so any success callback counts as bound.
        owner.activity.notifyLoginSuccess(owner.activity.loginUser);
        owner.activity.finish();
    }

    @Override
    public void onFailure(Throwable e, boolean future) {
        Logger.error(((CommonActivity) owner.activity).TAG, "bind device failed," + e.toString());
        owner.activity.showToast(R.string.network_no_available);
    }
}
