/*
 * Runnable that calls onAnalysisStart on the session's analysisCallback when run, or does nothing
 * if that callback is null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 分析开始
 */
class AnalysisStartNotifier implements Runnable{

    final MirrorSession device;

    AnalysisStartNotifier(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.analysisCallback != null) {
            device.analysisCallback.onAnalysisStart();
        }
    }
}
