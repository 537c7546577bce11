/*
 * Converts a post-list response into a List of UgcPostBean with Gson and hands it to the listener.
 * A status other than 200, or a transport error, becomes onFailure with false.
 */
package com.zenvonix.rf.nurse;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.model.UgcPostBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class UgcPostListCallback extends JsonObjectCallback{
    final NursePlanApi repository;
    final ErrorResultCallback callback;
    UgcPostListCallback(NursePlanApi nursePlanApi, ErrorResultCallback listener) {
        this.repository = nursePlanApi;
        callback = listener;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int status = response.optInt("status");
        if(status == 200){
            JSONArray body = response.optJSONArray("body");
            // A missing body array becomes an empty array, so the listener receives an empty list
            // rather than null.
            if(body == null){
                body = new JSONArray();
            }
            Gson gson = new Gson();
            // The TypeToken subclass carries the generic element type, which List.class cannot
            // express, so Gson builds each element as a UgcPostBean.
            List<UgcPostBean> list = gson.fromJson(body.toString(), new UgcPostTypeToken(this).getType());
            if(callback != null){
                callback.onSuccess(list);
            }
        } else if(callback != null){
            callback.onFailure(new Exception("status " + status), false);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if(callback != null){
            // Logging happens only when a listener is set, and the exception passed on may be
            // null.
            if(e != null){
                Logger.error(NursePlanApi.TAG, e.getMessage());
            }
            callback.onFailure(e, false);
        }
    }
}
