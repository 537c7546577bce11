/*
 * Reads an integer body from a status/body envelope and hands it to a ResultCallback when status
 * is 200. Other statuses go to onError(status), and transport failures go to onError(-1).
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

class IntBodyCallback extends JsonObjectCallback {
    final MeApiClient owner;
    final ResultCallback callback;

    IntBodyCallback(MeApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        // A missing status reads as 0, which takes the error branch and reports onError(0).
        int status = response.optInt("status");
        if (status == 200) {
            // A missing or non-numeric body gives the fallback 0.
            int body = response.optInt("body", 0);
            callback.onSuccess(body);
        } else {
            callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onError(-1);
    }
}
