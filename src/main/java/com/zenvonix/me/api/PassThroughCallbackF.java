/*
 * Hands each parsed JSON response to the ResultCallback's onSuccess without reading its status.
 * Transport failures report onError(-1). The callback has to be non-null.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class PassThroughCallbackF extends JsonObjectCallback {

    final MeApiClient owner;
    final ResultCallback callback;
    PassThroughCallbackF(MeApiClient owner, ResultCallback callback) {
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
