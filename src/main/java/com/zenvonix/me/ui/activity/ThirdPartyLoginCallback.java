package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

/**
 * Server result of the social login started through SocialLoginListener: success binds the
 * platform's user to the account screen's user, failure shows a toast and logs.
 */
class ThirdPartyLoginCallback implements ApiCallbacks.ErrorResultCallback<LoginUser> {

    final MeAccountManagementActivity.SocialLoginListener owner;
    final LoginUser user;

    ThirdPartyLoginCallback(MeAccountManagementActivity.SocialLoginListener owner, LoginUser user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void onSuccess(LoginUser data) {
        owner.accountActivity.updateUser(user);
    }

    @Override
    public void onFailure(Throwable t, boolean onlyMsg) {
        owner.accountActivity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) owner.accountActivity).TAG, "login by thirdPart failed, server error! ," + t.getMessage());
    }

}
