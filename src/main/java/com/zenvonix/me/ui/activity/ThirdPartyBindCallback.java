/*
 * Handles the reply to binding a social account on MeAccountManagementActivity. The progress
 * indicator is hidden first in both outcomes. On success the row for the current platformType is
 * marked bound and made unclickable; on error one of two toasts is shown.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.model.PlatformModel;
import com.google.gson.Gson;
import com.tsy.sdk.social.PlatformType;

import org.json.JSONObject;

class ThirdPartyBindCallback implements ApiCallbacks.ResultCallback<JSONObject> {

    final MeAccountManagementActivity accountActivity;

    ThirdPartyBindCallback(MeAccountManagementActivity activity) {
        this.accountActivity = activity;
    }

    @Override
    public void onSuccess(JSONObject result) {
        accountActivity.hideProgress();
        Gson gson = new Gson();
        PlatformModel platformModel = gson.fromJson(result.toString(),
                new PlatformTypeToken(this).getType());
        // The three checks are independent, but platformType holds one value, so at most one row
        // changes and any other type changes none.
        if (accountActivity.platformType == PlatformType.WEI_XIN) {
            accountActivity.weixinText.setText(accountActivity.getString(R.string.yes_bind));
            accountActivity.weChatLayout.setClickable(false);
        }
        if (accountActivity.platformType == PlatformType.SINA_WB) {
            accountActivity.weiboText.setText(accountActivity.getString(R.string.yes_bind));
            accountActivity.weiboLayout.setClickable(false);
        }
        if (accountActivity.platformType == PlatformType.QQ) {
            accountActivity.qqText.setText(accountActivity.getString(R.string.yes_bind));
            accountActivity.qqLayout.setClickable(false);
        }
    }

    @Override
    public void onError(int code) {
        accountActivity.hideProgress();
        // Code 1304 shows the me_has_bind_other resource toast; every other code shows the
        // bind_failure_and_retry text.
        if (1304 == code) {
            accountActivity.showToast(R.string.me_has_bind_other);
        } else {
            accountActivity.showToast(accountActivity.getString(R.string.bind_failure_and_retry));
        }
    }

}
