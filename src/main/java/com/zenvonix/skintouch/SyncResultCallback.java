/*
 * Callback for the detection data sync. On success HomeActivity reloads its detection fragment; on
 * failure an error is only logged under the activity's TAG.
 */
package com.zenvonix.skintouch;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;

/**
 * 在数据同步完成后.
 */
class SyncResultCallback implements ApiCallbacks.ErrorResultCallback {
    final HomeActivity activity;

    SyncResultCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Throwable throwable, boolean errorFlag) {
        Logger.error(((CommonActivity) activity).TAG, "检测数据同步出错");
    }

    @Override
    public void onSuccess(Object result) {
        activity.reloadDetectionFragment();
    }
}
