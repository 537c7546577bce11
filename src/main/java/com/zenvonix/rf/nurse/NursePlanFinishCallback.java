/*
 * Reports the result of a finish-plan request. It succeeds only when the response is non-null, its
 * status is 200 or 1200, and the finished flag given at construction is true.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.net.HttpError;
import com.zenvonix.cblib.common.net.callback.HttpCallback;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONObject;

class NursePlanFinishCallback implements HttpCallback<JSONObject> {
    final NursePlanApi repository;
    final ErrorResultCallback callback;
    final boolean finished;
    NursePlanFinishCallback(NursePlanApi nursePlanApi, ErrorResultCallback listener, boolean isFinished) {
        this.repository = nursePlanApi;
        this.callback = listener;
        this.finished = isFinished;
    }

    @Override
    public void onSuccess(JSONObject response) {
        Logger.info(NursePlanApi.TAG, "nurseFinish onSuccess = " + response);
        if(callback != null){
            // For example, status 1200 with finished set to false still fails, so an instance
            // built with false never calls onSuccess.
            if(response != null && (response.optInt("status") == 200 || response.optInt("status") == 1200) && finished){
                callback.onSuccess(null);
            }else{
                callback.onFailure(new Exception("network error exception !"), false);
            }
        }
    }

    @Override
    public void onFailure(HttpError error) {
        Logger.error(NursePlanApi.TAG, "onFailure = " + (error != null ? error.getMessage() : ""));
        if(callback != null){
            // Transport failures pass true, unlike the false used above for a rejected response.
            callback.onFailure(error, true);
        }
    }
}
