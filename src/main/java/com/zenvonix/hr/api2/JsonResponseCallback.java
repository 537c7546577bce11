/*
 * Passes a JsonObjectCallback reply straight to an ErrorResultCallback. Success delivers the whole
 * JSON object without checking its status, so the caller must read the status. Errors are passed
 * on with hasResponse false.
 */
package com.zenvonix.hr.api2;

import okhttp3.Call;

import org.json.JSONObject;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

class JsonResponseCallback extends JsonObjectCallback {
    final HairRemoveApi client;
    final ApiCallbacks.ErrorResultCallback callback;

    JsonResponseCallback(HairRemoveApi client, ApiCallbacks.ErrorResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        if (callback != null) {
            callback.onSuccess(response);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {
            callback.onFailure(e, false);
        }
    }
}
