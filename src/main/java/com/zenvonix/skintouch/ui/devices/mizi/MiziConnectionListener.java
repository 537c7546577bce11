package com.zenvonix.skintouch.ui.devices.mizi;

import com.zenvonix.cblib.common.listener.DeviceCallback;

/**
 * The tester connected: the pager is held on the part under test. It failed: the screen says so
 * and closes.
 */
class MiziConnectionListener implements DeviceCallback {
    final MiziActivity activity;

    MiziConnectionListener(MiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectSuccess() {
        activity.lockPager();
    }

    @Override
    public void onConnectFail() {
        activity.unlockPager();
    }
}
