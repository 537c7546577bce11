/*
 * Handler callback that handles no message: returning false makes the Handler fall through to its
 * own handleMessage for every message.
 */
package com.zenvonix.me.ui.activity;

import android.os.Handler;
import android.os.Message;

class SkinDetailMessageCallback implements Handler.Callback {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailMessageCallback(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

}
