/*
 * Handler callback that returns false for every message, so the Handler goes on to run its own
 * handleMessage for each one.
 */
package com.zenvonix.cblib.mirror.device;

import android.os.Handler;
import android.os.Message;

class MessageCallback implements Handler.Callback {

    final MirrorSession device;

    MessageCallback(MirrorSession device) {
        this.device = device;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
