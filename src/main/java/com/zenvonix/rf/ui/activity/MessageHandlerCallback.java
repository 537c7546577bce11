/*
 * Handler callback that consumes no message: returning false lets the Handler pass every message
 * on to its own handleMessage.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 消息处理回调，不拦截任何消息。
 */
class MessageHandlerCallback implements Handler.Callback {

    final Rf2BaseCareActivity activity;

    MessageHandlerCallback(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }
}
