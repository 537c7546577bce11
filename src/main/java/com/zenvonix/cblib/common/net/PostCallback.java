/*
 * Adapts the okhttp-utils JSON callback used by HttpUtil.post to ErrorResultCallback. A parsed
 * JSONObject goes to onSuccess, and any error goes to onFailure with false. A null callback
 * silently drops both outcomes.
 */
package com.zenvonix.cblib.common.net;

import okhttp3.Call;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import org.json.JSONObject;

final class PostCallback extends JsonObjectCallback {

    final ErrorResultCallback callback;

    PostCallback(ErrorResultCallback callback) {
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
