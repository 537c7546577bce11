package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.R;

/**
 * Handles the server reply to a third-party platform login. A null result means the platform
 * account has no linked user yet.
 */
class ThirdPartLoginCallback implements ApiCallbacks.ErrorResultCallback<LoginUser> {
    final UserLoginCommonActivity.PlatformLoginListener outerActivity;
    final LoginUser user;

    ThirdPartLoginCallback(UserLoginCommonActivity.PlatformLoginListener outerActivity, LoginUser user) {
        this.outerActivity = outerActivity;
        this.user = user;
    }

    @Override
    public void onSuccess(LoginUser result) {
        // The progress indicator is hidden first on every path, so neither outcome leaves it
        // showing.
        outerActivity.activity.hideProgress();
        if (result == null) {
            // The platform-side user is passed on so the bind screen can link it to an account.
            outerActivity.activity.navigateToBind(user);
        } else {
            outerActivity.activity.showToast(outerActivity.activity.getString(R.string.login_success));
            // Fields from the server result are copied into the platform user, so the stored and
            // broadcast object is `user`, not `result`.
            outerActivity.activity.copyUserFields(user, result);
            LoginUserStore.getInstance(outerActivity.activity.activity).saveUser(user);
            outerActivity.activity.saveUserAndNotify(user);
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean serverFailure) {
        outerActivity.activity.hideProgress();
        // The same network toast is shown whether or not `serverFailure` is set.
        outerActivity.activity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) outerActivity.activity).TAG,
                "login by thirdPart failed, server error! ," + throwable.getMessage());
    }
}
