/*
 * Handles the phone login response for UserLoginCommonActivity, hiding the progress indicator
 * first in every outcome.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.user.R;
import com.zenvonix.user.util.LoginUtils;

import org.json.JSONObject;

class LoginCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {
    final UserLoginCommonActivity activity;

    LoginCallback(UserLoginCommonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        activity.hideProgress();
        // A missing or false "status" counts as a wrong code. A true status whose user data
        // LoginUtils cannot parse is treated as a network error, and only a parsed user is saved
        // and announced.
        if (result.optBoolean("status")) {
            LoginUser loginUser = LoginUtils.parseUserInfo(result);
            if (loginUser == null) {
                activity.showNetworkErrorToast();
            } else {
                activity.saveUserAndNotify(loginUser);
            }
        } else {
            activity.showLoginError(R.string.login_e_vc);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean future) {
        activity.showNetworkErrorToast();
        activity.hideProgress();
    }
}
