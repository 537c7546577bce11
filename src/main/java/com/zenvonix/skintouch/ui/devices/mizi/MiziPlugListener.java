package com.zenvonix.skintouch.ui.devices.mizi;

import com.zenvonix.cblib.callback.LifecycleCallback;

/**
 * Headset jack on the test screen: plugging the tester in connects it, pulling it out ends the
 * test.
 */
class MiziPlugListener implements LifecycleCallback {
    final MiziActivity activity;

    MiziPlugListener(MiziActivity activity) {
        this.activity = activity;
    }

    /** Unplugged. */
    @Override
    public void onStart() {
        activity.unlockPager();
    }

    /** Plugged in. */
    @Override
    public void onFinish() {
        activity.lockPager();
    }
}
