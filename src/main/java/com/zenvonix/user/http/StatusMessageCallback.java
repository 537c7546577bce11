/*
 * Reports the response's message string to a ResultCallback when the status is 200, or an empty
 * string if the message key is absent. Other statuses reach onError with that status. Transport
 * errors reach onError with -1.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器，message
class StatusMessageCallback extends JsonObjectCallback {

    final UserHttpController controller;
    final ApiCallbacks.ResultCallback callback;

    StatusMessageCallback(UserHttpController controller, ApiCallbacks.ResultCallback callback) {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
      int status = response.optInt("status");
      if (status == 200) {
        callback.onSuccess(response.optString("message"));
      } else {
        callback.onError(status);
      }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
      callback.onError(-1);
    }
  }
