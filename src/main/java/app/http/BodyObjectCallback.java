/*
 * Forwards the reply's body object to onSuccess when status is 200 and the status code to onError
 * otherwise; every call first checks that callback is not null, so a null callback silently drops
 * the result.
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.core.net.NetConstants;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 仅仅返回body字段的回调
 */
class BodyObjectCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    BodyObjectCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        // With no status field optInt gives 0, so such a reply goes to onError(0).
        int status = json.optInt("status");
        if(status == 200){
            // optJSONObject yields null when body is missing or is an array.
            if(callback != null) callback.onSuccess(json.optJSONObject("body"));
        }else{
            if(callback != null) callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        // Transport failures report NO_NETWORK (-1), as the other callbacks in this package do.
        if(callback != null) callback.onError(NetConstants.ErrorCodes.NO_NETWORK);
    }
}
