/*
 * Handler callback that returns false for every message, so the Handler falls back to its own
 * handleMessage.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Handler;
import android.os.Message;

final class NoOpHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
