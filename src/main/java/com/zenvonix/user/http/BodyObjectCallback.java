/*
 * Extracts a body object for a ResultCallback, but is stricter about content. A 200 response must
 * carry either an object body or a non-empty array body, whose first element is passed on.
 * Otherwise onError receives the status, even when that status is 200. Other statuses go to
 * onError with the status, and transport errors go to onError with -1.
 */
package com.zenvonix.user.http;

import android.text.TextUtils;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

// 数据处理器，处理body参数返回为JSONArray或JSONObject的情况
class BodyObjectCallback extends JsonObjectCallback {

  final UserHttpController controller;
  final ApiCallbacks.ResultCallback callback;

  BodyObjectCallback(UserHttpController controller, ApiCallbacks.ResultCallback callback) {
    this.controller = controller;
    this.callback = callback;
  }

  @Override
  public void onResponse(JSONObject response, int id) {
    int status = response.optInt("status");
    if (status == 200) {
      JSONObject body = response.optJSONObject("body");
      JSONArray bodyArr = response.optJSONArray("body");
      if (body != null && !TextUtils.isEmpty(body.toString())) {
        callback.onSuccess(body);
      } else if (bodyArr != null && bodyArr.length() > 0) {
        callback.onSuccess(bodyArr.optJSONObject(0));
      } else {
        // A 200 response with no usable body is reported as an error carrying 200.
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
