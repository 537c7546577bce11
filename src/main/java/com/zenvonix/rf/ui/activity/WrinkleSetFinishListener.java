/*
 * Dialog callback for the wrinkle face set screen: the left button finishes the activity, while
 * the right button and cancel leave it open and do nothing.
 */
package com.zenvonix.rf.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog.ButtonCallback;

/**
 * 提示框按钮处理：左键关闭当前界面
 */
class WrinkleSetFinishListener implements ButtonCallback {

    final RFWrinkleFaceSetActivity activity;

    WrinkleSetFinishListener(RFWrinkleFaceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeft() {
        this.activity.finish();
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
