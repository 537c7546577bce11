/*
 * Permission-request result listener for the care-video screen that only logs an error when
 * results arrive; it does nothing when the request starts.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;

import java.util.List;

 class RfCareVideoPermissionCallback implements ApiCallbacks.StringListCallback {
    final RfBaseCareVideoActivity activity;

    RfCareVideoPermissionCallback(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(List<String> list) {
        // Logs the same message whatever the list holds, even when it is empty.
        Logger.error("RfBaseVideoActivity", "requestPermission.onDenied :");
    }

    @Override
    public void onStart() {

    }
}
