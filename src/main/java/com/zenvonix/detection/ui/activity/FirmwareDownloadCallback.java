/*
 * Progress callback for the firmware download started by FirmwareDownloadClickListener; it reaches
 * the activity through that listener and hands each event off to a task, progress through
 * runOnUiThread and success or failure posted to the activity's mHandler.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.detection.R;

import java.io.File;

class FirmwareDownloadCallback implements ApiCallbacks.ProgressResultCallback<File> {
    final FirmwareDownloadClickListener owner;

    FirmwareDownloadCallback(FirmwareDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long progressTotal, long progressCurrent, boolean isProgress) {
        // The task constructor takes current before total, the reverse of this method's parameter
        // order.
        owner.activity.runOnUiThread(new FirmwareProgressUpdateTask(this, progressCurrent, progressTotal));
    }

    @Override
    public void onSuccess(File file) {
        owner.activity.mHandler.post(new FirmwareDownloadSuccessTask(this));
    }

    @Override
    public void onException(Exception e) {
        // The button is re-enabled through the posted task, while the log and toast happen right
        // away on the calling thread.
        owner.activity.mHandler.post(new FirmwareDownloadFailedTask(this));
        // 网络不可用
        Logger.error(owner.activity.TAG, e.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
