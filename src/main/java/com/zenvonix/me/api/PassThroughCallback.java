/*
 * Forwards every parsed response, whatever its status field, to the ResultCallback's onSuccess.
 * Transport failures become onError(-1). The callback is used without a null check.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class PassThroughCallback extends JsonObjectCallback {

    final MeApiClient owner;
    final ResultCallback callback;
    PassThroughCallback(MeApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onError(-1);
    }
}
