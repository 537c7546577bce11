/*
 * Delivers a 200 envelope's body to a ResultCallback as JSON text rather than as a parsed value.
 * An object body is sent as its string form, and a non-empty array body as the whole array's text.
 * Other statuses report onError(status), and transport failures report onError(-1).
 */
package com.zenvonix.me.api;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class StringBodyCallback extends JsonObjectCallback {
    final MeApiClient owner;
    final ResultCallback callback;

    StringBodyCallback(MeApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int status = response.optInt("status");
        if (status == 200) {
            // Both reads use the same key, so at most one of rs and ja is non-null.
            JSONObject rs = response.optJSONObject("body");
            JSONArray ja = response.optJSONArray("body");
            if (null != rs && !TextUtils.isEmpty(rs.toString())) {
                callback.onSuccess(rs.toString());
            } else if (null != ja && ja.length() > 0) {
                // Every element is kept here, so body [1,2] arrives as the string [1,2].
                callback.onSuccess(ja.toString());
            }
        } else {
            callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onError(-1);
    }
}
