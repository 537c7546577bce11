/*
 * Handler callback that writes each message's obj into the activity's analysis text view; obj must
 * be a String or the cast fails.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Handler;
import android.os.Message;

class TrendTraceMessageCallback implements Handler.Callback {
    final SkinDetailTrendTraceActivity activity;

    TrendTraceMessageCallback(SkinDetailTrendTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        String value = (String) msg.obj;
        activity.analysisText.setText(value);

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
