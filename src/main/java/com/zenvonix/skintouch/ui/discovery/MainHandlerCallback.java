/*
 * Runs on the discovery activity's handler. A MSG_LOADED message cancels the timeout timer,
 * dismisses the waiting indicator and is reported as handled. Any other message returns false, so
 * the handler's own handling applies.
 */
package com.zenvonix.skintouch.ui.discovery;

import android.os.Handler;
import android.os.Message;

/**
 * The products arrived: the waiting for the mirror's network ends.
 */
class MainHandlerCallback implements Handler.Callback {
    static final int MSG_LOADED = 1;

    final DiscoveryActivity activity;

    MainHandlerCallback(DiscoveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_LOADED) {
            activity.timeoutTimer.cancel();
            activity.dismissWaiting();
            return true;
        }
        return false;
    }
}
