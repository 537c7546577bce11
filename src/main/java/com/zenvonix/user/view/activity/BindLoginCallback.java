/*
 * Receives the result of the bind-phone login request. On success it stores the returned user
 * through LoginUserStore, closes the bind screen and reports login success. On error it hides the
 * progress indicator and shows a message for the known error codes.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.config.ErrorCodes;
import com.zenvonix.user.R;

class BindLoginCallback implements ApiCallbacks.ResultCallback<LoginUser>{
    final LoginBindPnActivity activity;
    BindLoginCallback(LoginBindPnActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSuccess(LoginUser loginUser) {
        LoginUserStore userStore = LoginUserStore.getInstance(activity.activity);
        // The user is saved before the screen finishes and before success is reported.
        userStore.saveUser(loginUser);
        activity.finish();
        // 回调登录成功
        activity.notifyLoginSuccess(activity.loginUser);
    }
    @Override
    public void onError(int errCode) {
        // An error code that matches none of the three checks below only hides the progress, and
        // no message is shown.
        activity.hideProgress();
        if(errCode == ErrorCodes.USER_ALREADY_BOUND_DEVICE.code) {
            activity.showErrorMessage(R.string.login_e_vc_pn_has_bind);
        }
        if(errCode == ErrorCodes.PHONE_ALREADY_BOUND.code) {
            activity.showErrorMessage(R.string.login_e_vc_pn_has_bind);
        }else if(errCode == ErrorCodes.MESSAGE_CODE_ERROR.code) {
            activity.showErrorMessage(R.string.login_e_vc);
        }
    }
}
