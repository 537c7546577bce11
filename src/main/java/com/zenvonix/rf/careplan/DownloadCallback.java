/*
 * Receives download progress, success and failure for NursePlanFragment. It moves each event onto
 * the UI thread through a runnable that updates the fragment's download button. Progress is
 * rounded into the fragment's downloadState field, which ProgressUpdateRunnable then reads. Every
 * event is dropped once the fragment has no activity.
 */
package com.zenvonix.rf.careplan;

import com.zenvonix.cblib.callback.ApiCallbacks;

import java.io.File;

class DownloadCallback implements ApiCallbacks.ProgressResultCallback<File> {
    final NursePlanFragment owner;

    DownloadCallback(NursePlanFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(long total, long downloaded, boolean isDownloading) {
        if(owner.getActivity() == null) {
            return;
        }
        // Rounds down to a step of 5. For example, 4,730 of 10,000 bytes gives 47, then 45.
        int downPos = (int) ((downloaded * 100f) / total);
        int percent = (downPos / 5) * 5;
        // Posts only when the step changes, so most callbacks skip the UI thread. From 95 up, each
        // callback posts even without a change.
        if(percent != owner.downloadState || percent >= 95) {
            owner.downloadState = percent;
            owner.getActivity().runOnUiThread(new ProgressUpdateRunnable(this));
        }
    }

    @Override
    public void onSuccess(File resource) {
        if(owner.getActivity() == null) {
            return;
        }
        owner.getActivity().runOnUiThread(new OpenVideoRunnable(this));
    }

    @Override
    public void onException(Exception exception) {
        if(owner.getActivity() == null) {
            return;
        }
        owner.getActivity().runOnUiThread(new NetworkErrorRunnable(this));
    }
}
