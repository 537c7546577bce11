/*
 * Handles the reply to a post report. A true result confirms, sets RESULT_OK and leaves the
 * screen. An error shows a message picked from the error code.
 */
package com.zenvonix.dsc.ui.activity;

import android.app.Activity;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.core.net.NetConstants;
import com.zenvonix.skintouch.dsc.R;

class ReportCallback implements ApiCallbacks.ResultCallback<Boolean> {
    final ReportClickListener listener;

    ReportCallback(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Boolean value) {
        // Unboxing means value must not be null. A false result shows nothing and keeps the screen
        // open.
        if (value) {
            listener.activity.showToast(R.string.dsc_t_report_submit, true);
            // Setting RESULT_OK before leaving lets the calling screen see that the report went
            // through.
            listener.activity.setResult(Activity.RESULT_OK);
            listener.activity.onBackPressed();
        }
    }

    @Override
    public void onError(int code) {
        // Only the no-network code gets its own message; any other code shows the generic failure
        // toast.
        if (code == NetConstants.ErrorCodes.NO_NETWORK) {
            listener.activity.showToast(R.string.network_no_available);
        } else {
            listener.activity.showToast(R.string.dsc_e_report_failed);
        }
    }
}
