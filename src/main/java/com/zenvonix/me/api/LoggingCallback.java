/*
 * Hands each parsed response, unchanged and without a status check, to a ResultCallback. On a
 * transport failure it logs the exception text and then reports an error. A null callback makes
 * both paths skip delivery.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

class LoggingCallback extends JsonObjectCallback {

    final MeApiClient owner;
    final ResultCallback callback;

    LoggingCallback(MeApiClient owner, ResultCallback callback) {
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
        // The log entry is written even when no callback is set.
        Logger.error("MeHttpController", e.toString());
        // passes the request id on as the error code
        if (callback != null) {
            callback.onError(id);
        }
    }
}
