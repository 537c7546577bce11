/*
 * Reports a Gson-parsed HttpApi reply to an ErrorResultCallback. It extends the inner
 * ApiResultCallback of TrackDataSync, so construction binds it to that instance with api.super().
 * Errors are passed on with the flag false, and a null callback, which uploadRecords passes,
 * ignores both outcomes.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.net.HttpApi;

import okhttp3.Call;

class SkinQualityCallback extends TrackDataSync.ApiResultCallback {

    final TrackDataSync owner;
    final ApiCallbacks.ErrorResultCallback callback;

    SkinQualityCallback(TrackDataSync api, ApiCallbacks.ErrorResultCallback cb) {
        api.super();
        owner = api;
        callback = cb;
    }

    @Override
    public void onResponse(HttpApi response, int id) {
        if (callback == null) {
            return;
        }
        callback.onSuccess(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback == null) {
            return;
        }
        callback.onFailure(e, false);
    }
}
