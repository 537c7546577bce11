/*
 * Turns a 200 envelope's body into JSON text for a ResultCallback: an object as its string form,
 * an array as the full array text. Any other status goes to onError(status), and transport
 * failures go to onError(-1).
 */
package com.zenvonix.me.api;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class StringOrArrayCallback extends JsonObjectCallback {
    final MeApiClient owner;
    final ResultCallback callback;

    StringOrArrayCallback(MeApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int status = response.optInt("status");
        if (status == 200) {
            JSONObject rs = response.optJSONObject("body");
            JSONArray ja=response.optJSONArray("body");
            // Both lookups read the same key, so at most one of rs and ja is set.
            if (null != rs && !TextUtils.isEmpty(rs.toString())) {
                callback.onSuccess(rs.toString());
            } else if (null != ja && ja.length() > 0) {
                callback.onSuccess(ja.toString());
            } else {
                // Reached for an empty array body or an absent body. Both deliver "[]", because an
                // empty JSONArray also prints as [], so the caller gets a success with text in
                // either case.
                callback.onSuccess(ja != null ? ja.toString() : "[]");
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
