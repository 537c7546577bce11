/*
 * Turns a third-party login response into an ErrorResultCallback outcome that depends on whether
 * the account already has a bound mobile. A status of 200 with body.userHasBindMobile of 1 builds
 * a fresh LoginUser from body.user via LoginUtils.updateUserInfo and passes it to onSuccess. A
 * value of 0, or a missing body, reports success with null. Any other status, and any transport
 * error, goes to onFailure with false as its second argument.
 */
package com.zenvonix.user.http;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.util.LoginUtils;

import okhttp3.Call;

import org.json.JSONObject;

// 数据处理器换成LoginUser格式
// bindCheck
class BindCheckCallback extends JsonObjectCallback {

  final UserHttpController controller;
  final ApiCallbacks.ErrorResultCallback callback;

  BindCheckCallback(UserHttpController controller, ApiCallbacks.ErrorResultCallback callback) {
    this.controller = controller;
    this.callback = callback;
  }

  @Override
  public void onResponse(JSONObject response, int id) {
    int status = response.optInt("status");
    if (status == 200) {
      JSONObject body = response.optJSONObject("body");
      if (body != null) {
        int hasBindMobile = body.optInt("userHasBindMobile");
        // 1：已绑定手机号，0：未绑定
        if (hasBindMobile == 1) {
          LoginUser loginUser = LoginUtils.updateUserInfo(new LoginUser(), body.optJSONObject("user"));
          callback.onSuccess(loginUser);
        } else if (hasBindMobile == 0) {
          callback.onSuccess(null);
        }
      } else {
        // A 200 response without an object body gets the same null result as an account with no
        // bound mobile.
        callback.onSuccess(null);
      }
    } else {
      callback.onFailure(new Exception("bindCheck status " + status), false);
    }
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    callback.onFailure(e, false);
  }
}
