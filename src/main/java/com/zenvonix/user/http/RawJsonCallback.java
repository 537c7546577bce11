/*
 * Passes the whole response JSON to an ErrorResultCallback without checking its status, so the
 * caller must read status and body itself. Transport errors are logged with the exception text and
 * forwarded through onFailure with false. With a null callback, both paths do nothing beyond
 * logging.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器换成原始的JSONObject格式
class RawJsonCallback extends JsonObjectCallback {

    final UserHttpController controller;
    final ApiCallbacks.ErrorResultCallback callback;

    RawJsonCallback(UserHttpController controller, ApiCallbacks.ErrorResultCallback callback) {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
      if (callback != null) {
        callback.onSuccess(response);
      }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
      Logger.error("LoginHttpController", e.toString());
      if (callback != null) {
        callback.onFailure(e, false);
      }
    }
  }
