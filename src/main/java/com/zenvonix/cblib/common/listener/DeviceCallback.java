package com.zenvonix.cblib.common.listener;

/**
 * Listener of a tester's connection.
 */
public interface DeviceCallback {
    void onConnectSuccess();

    void onConnectFail();
}
