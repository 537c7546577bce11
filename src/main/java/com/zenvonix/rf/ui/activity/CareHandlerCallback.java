/*
 * Handler callback for the care activity that consumes no message; returning false lets the
 * Handler's own handleMessage process each one.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Handler;
import android.os.Message;

class CareHandlerCallback implements Handler.Callback {
    final RfBaseCareActivity activity;

    CareHandlerCallback(RfBaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
