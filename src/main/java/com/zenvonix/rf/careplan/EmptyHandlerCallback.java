/*
 * Handler callback that consumes nothing: returning false passes every message on to the Handler's
 * own handleMessage.
 */
package com.zenvonix.rf.careplan;

import android.os.Handler;
import android.os.Message;

final class EmptyHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
