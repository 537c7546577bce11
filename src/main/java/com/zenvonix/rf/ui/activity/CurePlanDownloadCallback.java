/*
 * Receives the progress, success and failure events of a download that yields a File and hands
 * each one to RfMyCurePlanActivity. Progress is routed through the activity's runOnUiThread, while
 * completion and failure are posted to the static RfBaseActivity.mHandler.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks.ProgressResultCallback;
import com.zenvonix.rf.R;

import java.io.File;

class CurePlanDownloadCallback implements ProgressResultCallback<File> {
    final RfMyCurePlanActivity activity;

    CurePlanDownloadCallback(RfMyCurePlanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long totalBytes, long currentBytes, boolean success) {
        // The byte counts are passed current-first, the reverse of this method's parameter order.
        activity.runOnUiThread(new PlanProgressRunnable(this, currentBytes, totalBytes));
    }

    @Override
    public void onSuccess(File file) {
        RfBaseActivity.mHandler.post(new PlanRefreshRunnable(this));
    }

    @Override
    public void onException(Exception exception) {
        RfBaseActivity.mHandler.post(new PlanEnableRunnable(this));
        Logger.error(activity.TAG, exception.toString());
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
