package com.zenvonix.skintouch.ui.settings;

import com.zenvonix.skintouch.ui.common.BaseApplication;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;

/**
 * Sign-out confirmed: the stored user is cleared and the app starts again at the welcome screen.
 */
class SignOutConfirmListener implements ConfirmDialog.ConfirmClickListener {
    final EditDataActivity activity;

    SignOutConfirmListener(EditDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        BaseApplication.getInstance().logoutCleanData(activity);
    }

    @Override
    public void onCancelClick() {
    }
}
