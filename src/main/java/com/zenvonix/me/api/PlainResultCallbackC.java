/*
 * Relays responses and failures to an ErrorResultCallback. Parsed JSON goes unchanged to
 * onSuccess, whatever its status field says. Transport exceptions go to onFailure together with
 * the flag true. With a null callback neither call happens.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class PlainResultCallbackC extends JsonObjectCallback {

    final MeApiClient owner;
    final ErrorResultCallback callback;
    PlainResultCallbackC(MeApiClient owner, ErrorResultCallback callback) {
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
