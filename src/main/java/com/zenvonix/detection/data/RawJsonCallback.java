/*
 * Forwards the parsed JSON response to an ErrorResultCallback unchanged, without checking any
 * field. Transport errors go to onFailure with the flag true. DetectionApi.uploadScores uses it,
 * and a null callback drops both outcomes.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class RawJsonCallback extends JsonObjectCallback {

    final DetectionApi owner;
    final ApiCallbacks.ErrorResultCallback callback;

    RawJsonCallback(DetectionApi api, ApiCallbacks.ErrorResultCallback cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onResponse(JSONObject object, int id) {
        if (callback != null) {
            callback.onSuccess(object);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {
            callback.onFailure(e, true);
        }
    }
}
