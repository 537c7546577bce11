/*
 * Runnable that reports a disconnect, with its cause, to the session's
 * connectCallback.onDisconnect when run, and skips it if no connectCallback is set.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 断开设备连接
 */
class DisconnectNotifier implements Runnable{

    final MirrorSession device;
    final Throwable error;

    DisconnectNotifier(MirrorSession device, Throwable error) {
        this.device = device;
        this.error = error;
    }

    @Override
    public void run() {
        if (device.connectCallback != null) {
            device.connectCallback.onDisconnect(error);
        }
    }
}
