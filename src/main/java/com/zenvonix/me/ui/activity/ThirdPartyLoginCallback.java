package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.user.LoginUser;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

/**
 * Server result of the social login started through SocialLoginListener: success replaces the
 * account screen's user, failure shows a toast and logs.
 */
class ThirdPartyLoginCallback implements ApiCallbacks.ErrorResultCallback<LoginUser> {

    final MeAccountManagementActivity.SocialLoginListener owner;

    ThirdPartyLoginCallback(MeAccountManagementActivity.SocialLoginListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(LoginUser data) {
        owner.accountActivity.updateUser(data);
    }

    @Override
    public void onFailure(Throwable t, boolean onlyMsg) {
        owner.accountActivity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) owner.accountActivity).TAG, "login by thirdPart failed, server error! ," + t.getMessage());
    }

}
