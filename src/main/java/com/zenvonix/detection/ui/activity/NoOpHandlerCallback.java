/*
 * Handler callback that handles nothing: returning false lets the Handler pass every message on to
 * its own handleMessage.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Handler;
import android.os.Message;

class NoOpHandlerCallback implements Handler.Callback {
    private final UpdateFirmwareActivity activity;
    NoOpHandlerCallback(UpdateFirmwareActivity activity){
        this.activity=activity;
    }
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
