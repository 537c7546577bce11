/*
 * Runnable that delivers an analysis error to the session's analysisCallback when run; if no
 * analysisCallback is set at that moment, the error is dropped.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 回调结果
 */
class AnalysisErrorNotifier implements Runnable{

    final AnalysisCompletionCallback callback;
    final Throwable error;

    AnalysisErrorNotifier(AnalysisCompletionCallback callback, Throwable error) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        if (callback.device.analysisCallback != null) {
            callback.device.analysisCallback.onAnalysisFailed(error);
        }
    }
}
