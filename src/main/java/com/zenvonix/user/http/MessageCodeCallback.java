/*
 * Handles the verification-code response, whose status field is read as a boolean rather than a
 * number. When it is true, the messageCode string is stored on the shared UserHttpController and
 * also passed to onSuccess. When it is false, onFailure gets a generic exception. Transport errors
 * are logged and then forwarded. The callback may be null; then only the stored code and the log
 * entry remain.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器，messageCode
class MessageCodeCallback extends JsonObjectCallback {

    final UserHttpController controller;
    final ApiCallbacks.ErrorResultCallback callback;

    MessageCodeCallback(UserHttpController controller, ApiCallbacks.ErrorResultCallback callback) {
      this.controller = controller;
      this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
      boolean responseStatus = response.optBoolean("status");
      if (responseStatus) {
        // Overwrites any previously stored code; a missing key stores an empty string.
        controller.messageCode = response.optString("messageCode");
        if(callback != null) {
          callback.onSuccess(controller.messageCode);
        }
      } else {
        if (callback != null) {
          callback.onFailure(new Exception("response status false!"), false);
        }
      }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
      Logger.error("LoginHttpController", e.getMessage());
      if (callback != null) {
        callback.onFailure(e, false);
      }
    }
  }
