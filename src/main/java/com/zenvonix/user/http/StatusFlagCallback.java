/*
 * Converts a response into a boolean for an ErrorResultCallback. onSuccess gets true only when the
 * numeric status is 200, and false for any other status, including a missing one, which reads as
 * 0. Transport errors go to onFailure with false.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器，flag
class StatusFlagCallback extends JsonObjectCallback {

    final UserHttpController controller;
    final ApiCallbacks.ErrorResultCallback callback;

    StatusFlagCallback(UserHttpController controller, ApiCallbacks.ErrorResultCallback callback) {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        callback.onSuccess(response.optInt("status") == 200);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        callback.onFailure(e, false);
    }
  }
