/*
 * Relays plan-download events to the download button on the UI thread. onProgress computes a whole
 * percentage and, at exactly 100, switches the button to its start-care text and refreshes the
 * buttons. onSuccess refreshes the buttons again, and onException re-enables the button and shows
 * a no-network toast.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.rf.R;

import java.io.File;

class DownloadCallback implements ApiCallbacks.ProgressResultCallback<File> {
    final Rf2MyCurePlanActivity activity;

    DownloadCallback(Rf2MyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long totalSize, long progress, boolean isDownloading) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cast truncates, so 1023 of 1024 gives 99 and 100 is reached only when
                // progress equals totalSize. With totalSize 0, the float division gives NaN or
                // infinity, which the cast turns into 0 or Integer.MAX_VALUE, so the 100 branch is
                // skipped.
                int downloadPercent = (int) (((float) progress) * 100.0f / ((float) totalSize));
                activity.downloadButton.setState(1);
                activity.downloadButton.updateProgress(activity.downloadingText, downloadPercent);
                if (downloadPercent == 100) {
                    activity.downloadButton.setCurrentText(activity.getString(R.string.start_care));
                    activity.downloadButton.setState(0);
                    activity.updateButtons();
                }
            }
        });
    }

    @Override
    public void onSuccess(File data) {
        RfBaseActivity.mHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.updateButtons();
            }
        });
    }

    @Override
    public void onException(Exception e) {
        RfBaseActivity.mHandler.post(new Runnable() {
            @Override
            public void run() {
                activity.downloadButton.setEnabled(true);
            }
        });
        // The log and toast run on the calling thread; only the button change is posted to the
        // handler.
        Logger.error(((CommonActivity) activity).TAG, e.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
