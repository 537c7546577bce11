/*
 * Handles the server reply to a third-party login for the platform user held here, through the
 * activity of its PlatformLoginListener. A null result sends that user to the bind flow. A user
 * result completes the login and saves the user.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.db.user.LoginUserStore;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.R;

class ThirdPartLoginCallback implements ApiCallbacks.ErrorResultCallback<LoginUser> {
    final UserLoginCommonActivity.PlatformLoginListener listener;
    final LoginUser user;

    ThirdPartLoginCallback(UserLoginCommonActivity.PlatformLoginListener listener, LoginUser user) {
        this.listener = listener;
        this.user = user;
    }

    @Override
    public void onSuccess(LoginUser result) {
        listener.activity.hideProgress();
        // Progress is hidden first on both paths, so no spinner is left showing whichever way the
        // reply goes.
        if (result == null) {
            listener.activity.navigateToBind(user);
        } else {
            listener.activity.showToast(listener.activity.getString(R.string.login_success));
            // After copyUserFields merges the two objects, the stored and notified object is the
            // platform user, not the server result.
            listener.activity.copyUserFields(user, result);
            LoginUserStore.getInstance(listener.activity.activity).saveUser(user);
            listener.activity.saveUserAndNotify(user);
        }
    }

    @Override
    public void onFailure(Throwable throwable, boolean serverFailure) {
        listener.activity.hideProgress();
        // The same network-unavailable toast is shown whatever serverFailure says. The cause is
        // only logged.
        listener.activity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) listener.activity).TAG,
                "login by thirdPart failed, server error! ," + throwable.getMessage());
    }
}
