/*
 * Handles share dialog choices for a UserShareDialogActivity by starting a share through its
 * social SDK, or reporting a cancel, then closing the dialog.
 */
package com.zenvonix.user.view.activity;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.user.view.widget.SharePlatformDialog;
import com.tsy.sdk.social.PlatformType;

class ShareDialogListener implements SharePlatformDialog.ShareListener {
    final UserShareDialogActivity activity;

    ShareDialogListener(UserShareDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformSelected(PlatformType platType) {
        switch (platType) {
            case WEI_XIN:
            case WEI_XIN_CIRCLE:
                GeneralUtil.isAppInstalled("com.tencent.mm");
                break;
        }

        // The share starts only when a config is set and the activity is still alive. The dialog
        // is closed in every case, even when no share is sent.
        if (activity.shareConfig != null && !activity.isFinishing()) {
            activity.socialSdk.doShare(activity.activity, platType, activity.shareConfig, activity.new ShareResultListener());
        }
        activity.closeDialog();
    }

    @Override
    public void onCancel() {
        // The share listener is optional, so a cancel with none set only closes the dialog.
        if (activity.shareListener != null) {
            activity.shareListener.onCancel();
        }
        activity.closeDialog();
    }
}
