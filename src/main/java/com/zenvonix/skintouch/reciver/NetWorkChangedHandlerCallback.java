/*
 * Returns false for every message, so the Handler falls back to its own handleMessage; Runnables
 * posted with postDelayed never reach it.
 */
package com.zenvonix.skintouch.reciver;

import android.os.Handler;
import android.os.Message;

class NetWorkChangedHandlerCallback implements Handler.Callback {
    final NetWorkChangedReceiver receiver;

    NetWorkChangedHandlerCallback(NetWorkChangedReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
