/*
 * Exit prompt callback: the left button closes the RF activities through ActivityStack, passing
 * the care activity; the right button and cancel leave everything as it is.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.activity.ActivityStack;
import com.zenvonix.cblib.dialog.TwoButtonDialog.ButtonCallback;

// 退出提示按钮处理
class ExitDialogCallback implements ButtonCallback {

    final Rf2BaseCareActivity activity;

    ExitDialogCallback(Rf2BaseCareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        ActivityStack.getInstance().finishRfActivities(this.activity);
    }

    @Override
    public void onRight() {
        // do nothing
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
