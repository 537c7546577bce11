/*
 * Treats status 200 as success and anything else as failure, both through onSuccess with a
 * boolean. A failed request is logged with the exception message and reported as onError(-1).
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * status 等于 200 时， 就是成功
 */
class SimpleStatusCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    SimpleStatusCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        // A missing status reads as 0, so it reports false.
        int status = json.optInt("status");
        callback.onSuccess(status == 200);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
