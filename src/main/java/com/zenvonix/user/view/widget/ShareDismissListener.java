package com.zenvonix.user.view.widget;

import android.content.DialogInterface;

/**
 * Called on every dismissal of the share dialog, including a touch outside it; it calls onCancel
 * on the listener when one is set.
 */
class ShareDismissListener implements DialogInterface.OnDismissListener {
    final SharePlatformDialog dialog;

    ShareDismissListener(SharePlatformDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dialog.listener != null) {
            dialog.listener.onCancel();
        }
    }
}
