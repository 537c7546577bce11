/*
 * Reports the outcome of a delete-plan request. Status 200 calls onSuccess with null, and any
 * other status or a null response calls onFailure with false. A transport error is logged and then
 * calls onFailure with true.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

class DeleteNursePlanCallback extends JsonObjectCallback {
    final NursePlanApi repository;
    final ErrorResultCallback callback;
    DeleteNursePlanCallback(NursePlanApi nursePlanApi, ErrorResultCallback listener) {
        this.repository = nursePlanApi;
        this.callback = listener;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        if(callback != null){
            if(response != null && response.optInt("status") == 200){
                callback.onSuccess(null);
            }else{
                // The false flag sets a server-side rejection apart from the transport error path
                // below, which passes true.
                callback.onFailure(new Exception("deleteNursePlan error !"), false);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error(NursePlanApi.TAG, "deleteNursePlan onFailure = " + (e != null ? e.getMessage() : ""));
        if(callback != null){
            callback.onFailure(e, true);
        }
    }
}
