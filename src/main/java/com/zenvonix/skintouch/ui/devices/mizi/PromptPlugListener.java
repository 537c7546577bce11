package com.zenvonix.skintouch.ui.devices.mizi;

import com.zenvonix.cblib.callback.LifecycleCallback;
import com.zenvonix.cblib.common.utils.UiUtils;

/**
 * While the prompt shows, plugging the tester in opens the test screen in its place.
 */
class PromptPlugListener implements LifecycleCallback {
    final MiziDevicePromptActivity activity;

    PromptPlugListener(MiziDevicePromptActivity activity) {
        this.activity = activity;
    }

    /** Unplugged: the prompt stays. */
    @Override
    public void onStart() {
    }

    /** Plugged in. */
    @Override
    public void onFinish() {
        UiUtils.startActivity(activity, MiziActivity.class);
        activity.finish();
    }
}
