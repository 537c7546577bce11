/*
 * Result handler for a trend-record delete request. On success the trend screen re-checks its
 * current track through verifyCurrentTrack.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.net.HttpApi;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;

/**
 * Callback for deleting trend test records.
 */
class DelTrendCallback implements ApiCallbacks.ErrorResultCallback<HttpApi> {
    final SkinDetailTrendTraceActivity activity;

    DelTrendCallback(SkinDetailTrendTraceActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onSuccess(HttpApi api) {
        activity.verifyCurrentTrack();
    }

    @Override
    public void onFailure(Throwable tr, boolean isNetworkError) {
        // On failure only an error is logged, so the screen keeps its current state and the user
        // gets no message from here.
        Logger.error(((CommonActivity) activity).TAG, "httpManager , delTrendRecord error");
    }
}
