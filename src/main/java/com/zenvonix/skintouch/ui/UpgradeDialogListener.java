/*
 * Handles the two buttons of the upgrade confirm dialog for Main2Activity, using the version info
 * held by AppDataManager. Confirm hands the download URL to whichever app handles ACTION_VIEW.
 * Cancel sets isCancelUpgrade on that shared info object.
 */
package com.zenvonix.skintouch.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zenvonix.cblib.common.data.AppDataManager;
import com.zenvonix.cblib.common.model.VersionUpdateInfo;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;

/**
 * Upgrade dialog: confirm opens the new version's download; cancel keeps the dialog from coming
 * back.
 */
class UpgradeDialogListener implements ConfirmDialog.ConfirmClickListener {
    final Main2Activity activity;

    UpgradeDialogListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmClick() {
        VersionUpdateInfo info = AppDataManager.getInstance().getVersionInfo();
        // TextUtils.isEmpty covers both a null and an empty URL; in either case confirm starts
        // nothing.
        if (!TextUtils.isEmpty(info.apkUrl)) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.apkUrl)));
        }
    }

    @Override
    public void onCancelClick() {
        AppDataManager.getInstance().getVersionInfo().isCancelUpgrade = true;
    }
}
