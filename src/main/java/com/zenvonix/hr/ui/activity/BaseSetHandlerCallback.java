/*
 * Handler callback for the setup activity that handles no message itself; returning false lets the
 * Handler's own handleMessage run instead.
 */
package com.zenvonix.hr.ui.activity;

import android.os.Handler;
import android.os.Message;

class BaseSetHandlerCallback implements Handler.Callback {

    final IplBaseSetActivity activity;

    BaseSetHandlerCallback(IplBaseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
