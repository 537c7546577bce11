/*
 * Runnable that reports an error from AnalysisResultCallback to the session's analysisCallback,
 * read when run; with no analysisCallback set, the error is dropped without logging.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 回调结果
 */
class AnalysisFailNotifier implements Runnable{

    final AnalysisResultCallback callback;
    final Throwable error;

    AnalysisFailNotifier(AnalysisResultCallback callback, Throwable error) {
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
