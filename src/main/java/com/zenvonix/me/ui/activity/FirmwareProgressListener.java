/*
 * Receives firmware upgrade progress callbacks, logs each progress value at debug level under the
 * activity's TAG and stores it in upgradeProgress; the dataSize argument is not read.
 */
package com.zenvonix.me.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.callback.Callback2;

class FirmwareProgressListener implements Callback2.ProgressCallback {

    final MirrorUpgradeActivity mirrorActivity;

    FirmwareProgressListener(MirrorUpgradeActivity activity) {
        this.mirrorActivity = activity;
    }

    @Override
    public void onProgress(int dataSize, int progress) {
        Logger.debug(((CommonActivity) mirrorActivity).TAG, "upgradeFirmware ,progress" + progress);
        mirrorActivity.upgradeProgress = progress;
    }

}
