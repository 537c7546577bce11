/*
 * Forwards each parsed response unchanged to onSuccess and each transport exception to onFailure
 * with the flag true, both on an ErrorResultCallback. The status field is never examined. A null
 * callback silences both calls.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class PlainResultCallbackQ extends JsonObjectCallback {

    final MeApiClient owner;
    final ErrorResultCallback callback;
    PlainResultCallbackQ(MeApiClient owner, ErrorResultCallback callback) {
        this.owner = owner;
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
            callback.onFailure(e, true);
        }
    }
}
