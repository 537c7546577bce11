/*
 * Runnable that hands an AnalysisResult from AnalysisCompletionCallback to the session's
 * analysisCallback.onAnalysisFinish; the analysisCallback is read at run time, and if it is null
 * the result is discarded.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.common.model.AnalysisResult;

/**
 * 回调结果
 */
class AnalysisFinishNotifier implements Runnable{

    final AnalysisCompletionCallback callback;
    final AnalysisResult result;

    AnalysisFinishNotifier(AnalysisCompletionCallback callback, AnalysisResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (callback.device.analysisCallback != null) {
            callback.device.analysisCallback.onAnalysisFinish(result);
        }
    }
}
