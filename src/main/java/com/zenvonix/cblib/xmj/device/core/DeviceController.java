package com.zenvonix.cblib.xmj.device.core;

import com.zenvonix.cblib.common.manager.DeviceManager;

/**
 * Releases the devices of the older screens when the process goes down: the tester's connection
 * stops listening.
 */
public final class DeviceController {

    private DeviceController() {
    }

    public static void release() {
        DeviceManager.getConnection().stop();
    }
}
