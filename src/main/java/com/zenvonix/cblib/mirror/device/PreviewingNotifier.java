/*
 * Runnable that calls onPreviewing on the session's previewCallback when run, and does nothing if
 * that callback is null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 预览中
 */
class PreviewingNotifier implements Runnable{
    final MirrorSession device;

    PreviewingNotifier(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.previewCallback != null) {
            device.previewCallback.onPreviewing();
        }
    }
}
