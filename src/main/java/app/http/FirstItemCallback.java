/*
 * Normalizes a body that may be either one object or an array into a single JSONObject for
 * onSuccess. The object form wins; for an array only element 0 is passed on. Transport failures
 * log the message and call onError(-1).
 */
package app.http;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * status 等于 200 时，返回body对象，或body数组的第一条；否则，调用onError
 */
class FirstItemCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    FirstItemCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        int status = json.optInt("status");
        // If body is missing, an empty array or neither type, onError gets the status.
        if(status == 200) {
            JSONObject body = json.optJSONObject("body");
            // Both reads are attempted because the type of body is not known ahead; at most one of
            // them is non-null.
            JSONArray bodyArr = json.optJSONArray("body");
            if(body != null && !TextUtils.isEmpty(body.toString())) {
                callback.onSuccess(body);
            }else if(bodyArr != null && bodyArr.length() > 0) {
                // Example: body [{"n":1},{"n":2}] gives onSuccess({"n":1}); a first element that
                // is not an object gives onSuccess(null).
                callback.onSuccess(bodyArr.optJSONObject(0));
            }else{
                callback.onError(status);
            }
        }else{
            callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
