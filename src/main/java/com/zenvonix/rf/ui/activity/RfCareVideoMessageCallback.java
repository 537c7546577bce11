/*
 * Handler callback that handles no message itself; returning false lets the Handler fall through
 * to its own handleMessage.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Handler;
import android.os.Message;

 class RfCareVideoMessageCallback implements Handler.Callback {
    final RfBaseCareVideoActivity activity;

    RfCareVideoMessageCallback(RfBaseCareVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
