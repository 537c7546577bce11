/*
 * Reports onSuccess(true) for status 200 and onSuccess(false) otherwise; on a transport failure it
 * calls onError(-1).
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

class LogOnlyCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    LogOnlyCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        // A missing status reads as 0.
        int status = json.optInt("status");
        callback.onSuccess(status == 200);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Logs only the tag; the exception's message is not written, unlike the sibling callbacks.
        Logger.logError("DscHttpController");
        callback.onError(-1);
    }
}
