/*
 * Result handler for the finish screen's message dialog: result 0 closes the RF activities through
 * ActivityStack, result 1 calls onReset on the finish activity, and any other result is ignored.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.MessageDialog;

/**
 * 护理完成界面对话框选择回调
 */
class CureFinishChoiceListener implements MessageDialog.ResultCallback {

    final RfCureFinishActivity activity;

    CureFinishChoiceListener(RfCureFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            ActivityStack.getInstance().finishRfActivities(this.activity);
        } else if (result == 1) {
            this.activity.onReset();
        }
    }
}
