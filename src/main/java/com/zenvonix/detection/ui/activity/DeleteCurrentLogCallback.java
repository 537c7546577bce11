/*
 * Result callback for deleting the current log: on success it reloads the activity's data and
 * posts an IntValue of 102 on the default RxBus; on failure it only logs.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;

class DeleteCurrentLogCallback implements ApiCallbacks.ErrorResultCallback<Boolean> {
    private final SkinDetailTrendTraceActivity activity;
    DeleteCurrentLogCallback(SkinDetailTrendTraceActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(Boolean result) {
        activity.loadData();
        // 通过RxBus发送事件
        RxBus.getDefault().post(new IntValue(102));
    }

    @Override
    public void onFailure(Throwable e, boolean isNetworkError) {
        // Network and other failures are treated alike and only logged.
        Logger.error(activity.TAG, "onDeleteCurrentLog error:" + e.toString());
    }
}
