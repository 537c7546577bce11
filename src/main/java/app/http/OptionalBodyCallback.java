/*
 * Delivers the body object on status 200 and the status code otherwise; transport failures log the
 * exception message and report -1. Each use of callback is guarded, so a null callback just drops
 * the result.
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * status 等于 200 时，就返回body；否则，回调错误码
 */
class OptionalBodyCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    OptionalBodyCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        int status = json.optInt("status");
        if(status == 200){
            // body is null here when absent or not an object; status 200 still counts as success.
            if(callback != null) callback.onSuccess(json.optJSONObject("body"));
        }else{
            if(callback != null) callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        if(callback != null) callback.onError(-1);
    }
}
