/*
 * Completion callback like AnalysisCompletionCallback but with no error logging: both outcomes set
 * captureMode to -1, then pass an AnalysisFinishNotifier2 or AnalysisFailNotifier to postToHandler
 * for the session's analysisCallback.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.callback.Callback2;
import com.zenvonix.cblib.mirror.common.model.AnalysisResult;

class AnalysisResultCallback implements Callback2.CompletionCallback<AnalysisResult> {

    final MirrorSession device;

    AnalysisResultCallback(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void onSuccess(AnalysisResult mirrorAnalysisResult) {
        device.captureMode = -1;
        device.postToHandler(new AnalysisFinishNotifier2(this,mirrorAnalysisResult));
    }

    @Override
    public void onError(Throwable error) {
        device.captureMode = -1;
        device.postToHandler(new AnalysisFailNotifier(this,error));
    }
}
