/*
 * Handler callback that turns the activity's test-progress messages into tip text on its tipsView,
 * filling in the current part's name for the measuring tip.
 */
package com.zenvonix.skintouch.ui.base;

import android.os.Handler;
import android.os.Message;

import com.zenvonix.skintouch.R;

/**
 * Test progress from the device: verifying the contact, then measuring. Each shows its tip.
 */
class MessageCallback implements Handler.Callback {
    final WaterOilActivity activity;

    MessageCallback(WaterOilActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case WaterOilActivity.MSG_SHOW_TEST_VERIFY:
                activity.tipsView.setText(R.string.water_oil_test_verify);
                return true;
            case WaterOilActivity.MSG_SHOW_TEST_ANIMATION:
                activity.tipsView.setText(activity.getString(R.string.water_oil_testing, activity.currentPartName));
                return true;
            // Returning false lets the Handler pass any other what code on to its own
            // handleMessage.
            default:
                return false;
        }
    }
}
