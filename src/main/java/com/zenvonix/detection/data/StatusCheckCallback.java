/*
 * Treats a JSON reply as success only when its "status" field equals 200, and then hands the whole
 * object to onSuccess. Any other status becomes onFailure with a "status:<n>" message, and
 * transport errors are forwarded, both with the flag true. DetectionApi.updateRemindSettings uses
 * it.
 */
package com.zenvonix.detection.data;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class StatusCheckCallback extends JsonObjectCallback {

    final DetectionApi owner;
    final ApiCallbacks.ErrorResultCallback callback;

    StatusCheckCallback(DetectionApi api, ApiCallbacks.ErrorResultCallback cb) {
        owner = api;
        callback = cb;
    }

    @Override
    public void onResponse(JSONObject object, int id) {
        if (callback != null) {
            // optInt gives 0 when "status" is missing or not numeric, so such a reply fails with
            // "status:0".
            int status = object.optInt("status");
            if (200 == status) {
                callback.onSuccess(object);
            } else {
                callback.onFailure(new Throwable("status:" + status), true);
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
