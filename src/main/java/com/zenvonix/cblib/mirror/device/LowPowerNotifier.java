/*
 * Runnable that calls onLowPower on the session's connectCallback when run, and does nothing if
 * that callback is null.
 */
package com.zenvonix.cblib.mirror.device;

/**
 * 低电量通知
 */
class LowPowerNotifier implements Runnable{

    final MirrorSession device;

    LowPowerNotifier(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.connectCallback != null) {
            device.connectCallback.onLowPower();
        }
    }
}
