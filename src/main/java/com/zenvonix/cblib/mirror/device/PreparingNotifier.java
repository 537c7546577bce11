/*
 * Runnable that calls onPreparing on the session's previewCallback when run, and does nothing if
 * that callback is null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 准备中
 */
class PreparingNotifier implements Runnable{
    final MirrorSession device;

    PreparingNotifier(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.previewCallback != null) {
            device.previewCallback.onPreparing();
        }
    }
}
