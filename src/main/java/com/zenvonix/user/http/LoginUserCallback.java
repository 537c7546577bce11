/*
 * Merges a successful response's body into the LoginUser given at construction, via
 * LoginUtils.updateUserInfo, and hands the result to a ResultCallback. A status other than 200
 * goes to onError with that status, and a transport failure goes to onError with -1.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.util.LoginUtils;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器换成LoginUser格式
// LoginUser
class LoginUserCallback extends JsonObjectCallback {

  final UserHttpController controller;
  final ApiCallbacks.ResultCallback callback;
  /**
   * In bindMobile this is the same LoginUser whose fields filled the request; the response body's
   * fields are applied onto it.
   */
  final LoginUser user;

  LoginUserCallback(UserHttpController controller, ApiCallbacks.ResultCallback callback,
      LoginUser user) {
    this.controller = controller;
    this.callback = callback;
    this.user = user;
  }

  @Override
  public void onResponse(JSONObject response, int id) {
    int status = response.optInt("status");
    if (status == 200) {
      LoginUser loginUser = LoginUtils.updateUserInfo(user, response.optJSONObject("body"));
      callback.onSuccess(loginUser);
    } else {
      callback.onError(status);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    callback.onError(-1);
  }
}
