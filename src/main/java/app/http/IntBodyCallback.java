/*
 * Passes the reply's body as an int to onSuccess, and calls onError(-1) after logging when the
 * request fails.
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 回调body的int值。
 */
class IntBodyCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    IntBodyCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        // status is not checked; a body that is absent or cannot be read as a number yields
        // onSuccess(0).
        int body = json.optInt("body");
        callback.onSuccess(body);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
