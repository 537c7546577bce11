/*
 * Handles the send-code response for UserLoginCommonActivity.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.user.R;

class SendCodeCallback implements ApiCallbacks.ErrorResultCallback<String> {
    final UserLoginCommonActivity activity;

    SendCodeCallback(UserLoginCommonActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(String account) {
        // Keeps the account the code was sent to in pendingAccount; the progress indicator is
        // hidden in both outcomes.
        activity.pendingAccount = account;
        activity.hideProgress();
        activity.showToast(R.string.login_tips_sent);
    }

    @Override
    public void onFailure(Throwable e, boolean future) {
        activity.showToast(R.string.network_no_available);
        activity.hideProgress();
    }
}
