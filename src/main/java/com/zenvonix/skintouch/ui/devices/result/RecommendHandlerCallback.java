/*
 * Runs on the activity's handler. MSG_LOADED cancels the loading timer, so its time-out toast
 * cannot follow a finished load, hides the waiting dialog and returns true. Any other message
 * returns false.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Handler;
import android.os.Message;

/**
 * Loading ended: the waiting dialog and its time-out go.
 */
class RecommendHandlerCallback implements Handler.Callback {
    static final int MSG_LOADED = 1;

    final RecommendResultActivity activity;

    RecommendHandlerCallback(RecommendResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_LOADED) {
            activity.loadingTimer.cancel();
            activity.dismissWaiting();
            return true;
        }
        return false;
    }
}
