package com.zenvonix.me.api;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Status 200 delivers an object body, or the first element of a non-empty array body. An empty or
 * missing body, like any other status, goes to onError(status), and transport failures to
 * onError(-1).
 */
class BodyObjectCallbackP extends JsonObjectCallback {
    final MeApiClient owner;
    final ResultCallback callback;

    BodyObjectCallbackP(MeApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        int status = response.optInt("status");
        if (status == 200) {
            JSONObject rs = response.optJSONObject("body");
            JSONArray ja=response.optJSONArray("body");
            if (null != rs && !TextUtils.isEmpty(rs.toString())) {
                callback.onSuccess(rs);
            } else if (null != ja && ja.length() > 0) {
                callback.onSuccess(ja.optJSONObject(0));
            } else {
                callback.onError(status);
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
