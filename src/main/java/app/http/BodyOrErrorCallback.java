/*
 * Sends the body object to onSuccess for status 200, the status code to onError for other
 * statuses, and -1 to onError when the request fails, after logging the exception message.
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 返回body字段的回调，status 不等于 200 时返回错误码
 */
class BodyOrErrorCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    BodyOrErrorCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        int status = json.optInt("status");
        if(status == 200){
            // body arrives as null if the field is absent or not a JSON object.
            callback.onSuccess(json.optJSONObject("body"));
        }else{
            if(callback != null) callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
