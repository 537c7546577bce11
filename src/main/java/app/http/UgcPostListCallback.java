/*
 * Parses a status-200 reply whose body is a JSON array into a List<UgcPostBean> via Gson and
 * UgcPostListToken; other statuses go to onError with the code, and transport failures go to
 * onError(-1) after logging.
 */
package app.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.dsc.model.UgcPostBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class UgcPostListCallback extends JsonObjectCallback {
    final PostApi controller;
    final ApiCallbacks.ResultCallback callback;

    UgcPostListCallback(PostApi controller, ApiCallbacks.ResultCallback callback){
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject json, int id) {
        int status = json.optInt("status");
        if(status == 200){
            if(callback != null) {
                // Here body itself is the array, unlike the comment list, which sits inside a body
                // object.
                JSONArray jsonArray = json.optJSONArray("body");
                if (jsonArray != null) {
                    // A missing, non-array or empty body gives onSuccess(null), not an empty list.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        Gson gson = new Gson();
                        // The list is rebuilt from the array's text; the token carries the generic
                        // element type so each item becomes a UgcPostBean.
                        List<UgcPostBean> posts = gson.fromJson(jsonArray.toString(), new UgcPostListToken(this).getType());
                        callback.onSuccess(posts);
                    } else {
                        callback.onSuccess(null);
                    }
                } else {
                    callback.onSuccess(null);
                }
            }
        }else{
            if(callback != null) callback.onError(status);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("DscHttpController", e.getMessage());
        callback.onError(-1);
    }
}
