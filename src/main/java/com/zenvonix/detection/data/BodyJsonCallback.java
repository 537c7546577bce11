/*
 * Passes on only the "body" object of a JSON response to an ErrorResultCallback. A response
 * without a body object, or a transport error, becomes onFailure with the flag true.
 * DetectionApi.fetchPkConfig creates it, and a null callback turns every event into a no-op.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class BodyJsonCallback extends JsonObjectCallback {

    final DetectionApi owner;
    final ApiCallbacks.ErrorResultCallback callback;

    BodyJsonCallback(DetectionApi api, ApiCallbacks.ErrorResultCallback cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onResponse(JSONObject object, int id) {
        if (callback != null) {
            // optJSONObject yields null both when "body" is absent and when it holds a non-object
            // such as an array or a string, so both cases take the "null response" failure path.
            JSONObject body = object.optJSONObject("body");
            if (body != null) {
                callback.onSuccess(body);
            } else {
                callback.onFailure(new Throwable("null response"), true);
            }
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {
            callback.onFailure(e, true);
        }
    }
}
