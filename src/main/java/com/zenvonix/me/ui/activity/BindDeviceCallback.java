/*
 * Handles the server reply to a device-bind request started by AddDeviceSubmitListener. It reaches
 * the activity through that listener. Success reports RESULT_OK to the caller and closes the
 * screen, while failure only logs and shows a toast.
 */
package com.zenvonix.me.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;

class BindDeviceCallback implements ApiCallbacks.ErrorResultCallback<Boolean> {
    final AddDeviceSubmitListener listener;

    BindDeviceCallback(AddDeviceSubmitListener addDeviceSubmitListener) {
        this.listener = addDeviceSubmitListener;
    }

    @Override
    public void onSuccess(Boolean result) {
        this.listener.activity.showToast(this.listener.activity.getString(R.string.add_device_success));
        // The result intent carries no extras; the caller can rely only on the result code.
        Intent intent = new Intent();
        // Tells the caller the bind succeeded.
        this.listener.activity.setResult(Activity.RESULT_OK, intent);
        // finish() runs after setResult, so the caller sees RESULT_OK rather than the default
        // cancel.
        this.listener.activity.finish();
    }

    @Override
    public void onFailure(Throwable error, boolean connectionError) {
        Logger.error(((CommonActivity) this.listener.activity).TAG, "bind device failed," + error.toString());
        // The same network message is shown whatever the connectionError flag says.
        this.listener.activity.showToast(R.string.network_no_available);
    }
}
