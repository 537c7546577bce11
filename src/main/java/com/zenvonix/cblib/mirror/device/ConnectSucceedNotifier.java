/*
 * Runnable that reports a successful connection to the session's connectCallback, passing device
 * info read from deviceClient at run time; with no callback set it logs an error instead.
 */
package com.zenvonix.cblib.mirror.device;

import com.zenvonix.cblib.mirror.util.LogUtils;

/**
 * 回调设备连接成功
 */
class ConnectSucceedNotifier implements Runnable {
    final MirrorSession device;

    ConnectSucceedNotifier(MirrorSession device) {
        this.device = device;
    }

    @Override
    public void run() {
        if (device.connectCallback != null) {
            device.connectCallback.onConnectSucceed(device.deviceClient.getDeviceInfo());
        } else {
            LogUtils.logError(device.tag, "notifyOnConnectionSucceed  but mConnectionCallback==null!");
        }
    }
}
