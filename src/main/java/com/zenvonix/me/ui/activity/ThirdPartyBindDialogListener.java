/*
 * Confirmation dialog callback for binding a social account. Only the right button acts: it starts
 * OAuth verification for the activity's platformType with a new SocialLoginListener. The left
 * button and cancel do nothing.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class ThirdPartyBindDialogListener implements TwoButtonDialog.ButtonCallback {

    final MeAccountManagementActivity accountActivity;

    ThirdPartyBindDialogListener(MeAccountManagementActivity activity) {
        this.accountActivity = activity;
    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        accountActivity.socialSdk.doOauthVerify(accountActivity.activity, accountActivity.platformType,
                accountActivity.new SocialLoginListener());
    }

    @Override
    public void onCancel() {
        // 触发该事件时，不处理
    }
}
