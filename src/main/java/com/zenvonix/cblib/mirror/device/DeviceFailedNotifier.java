/*
 * Runnable that forwards a device error to the session's analysisCallback.onAnalysisFailed, not to
 * connectCallback; nothing happens if analysisCallback is null when it runs.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 分析失败通知
 */
class DeviceFailedNotifier implements Runnable{

    final MirrorSession device;
    final Throwable error;

    DeviceFailedNotifier(MirrorSession device, Throwable error) {
        this.device = device;
        this.error = error;
    }

    @Override
    public void run() {
        if (device.analysisCallback != null) {
            device.analysisCallback.onAnalysisFailed(error);
        }
    }
}
