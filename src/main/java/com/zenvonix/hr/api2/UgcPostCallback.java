/*
 * Turns a post-list reply into a List<UgcPostBean>. On status 200 the body array is parsed with
 * Gson and given to the caller. Any other status, or a transport error, reaches the caller as a
 * failure with hasResponse false.
 */
package com.zenvonix.hr.api2;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.mudule.UgcPostBean;
import com.google.gson.Gson;

import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

class UgcPostCallback extends JsonObjectCallback {
    final HairRemoveApi client;
    final ApiCallbacks.ErrorResultCallback callback;

    UgcPostCallback(HairRemoveApi client, ApiCallbacks.ErrorResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        if (response.optInt("status") == 200) {
            JSONArray array = response.optJSONArray("body");
            if (array == null) {
                // A missing body is treated as an empty array, so the caller gets an empty list
                // rather than null.
                array = new JSONArray();
            }
            Gson gson = new Gson();
            // The TypeToken subclass keeps the generic element type, so Gson can build UgcPostBean
            // objects.
            List<UgcPostBean> postBeanList = gson.fromJson(array.toString(), new UgcPostListType(this).getType());
            if (callback != null) {
                callback.onSuccess(postBeanList);
            }
        } else if (callback != null) {
            callback.onFailure(new Exception("status " + response.optInt("status")), false);
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (callback != null) {

            // e can be null here; it is logged only when present and is still passed to the
            // caller.
            if (e != null) {
                Logger.error("IplHttpController", e.getMessage());
            }

            callback.onFailure(e, false);
        }
    }
}
