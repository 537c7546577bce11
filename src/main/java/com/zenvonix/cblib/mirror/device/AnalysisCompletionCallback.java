/*
 * Receives the outcome of a picture analysis, sets the session's captureMode to -1 and passes a
 * notifier to postToHandler, which later reports success or failure to the session's
 * analysisCallback.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;
import com.zenvonix.cblib.mirror.util.LogUtils;

/**
 * 分析
 */
class AnalysisCompletionCallback implements Callback2.CompletionCallback<AnalysisResult> {

    final MirrorSession device;

    AnalysisCompletionCallback(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void onSuccess(AnalysisResult mirrorAnalysisResult) {
        device.captureMode = -1;
        device.postToHandler(new AnalysisFinishNotifier(this,mirrorAnalysisResult));
    }

    @Override
    public void onError(Throwable error) {
        // Only this error path logs, under the session tag; the throwable still goes on to the
        // notifier afterwards.
        LogUtils.logError(device.tag, "analysisPicture error;"+error.toString());
        device.captureMode = -1;
        device.postToHandler(new AnalysisErrorNotifier(this,error));

    }
}
