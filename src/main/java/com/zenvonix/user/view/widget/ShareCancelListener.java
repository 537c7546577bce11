package com.zenvonix.user.view.widget;

import android.view.View;

/**
 * Click handler that calls onCancel on the share dialog's listener, when set, without dismissing
 * the dialog.
 */
class ShareCancelListener implements View.OnClickListener {
    final SharePlatformDialog dialog;

    ShareCancelListener(SharePlatformDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
