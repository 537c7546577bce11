/*
 * Dialog button handler: the right button opens the IPL start screen in a new task, while the left
 * button and cancel do nothing.
 */
package com.zenvonix.skintouch.getui;

import android.content.Intent;
import android.os.Bundle;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.hr.ui.activity.IplSetStartActivity;

class IplStartCallback implements TwoButtonDialog.ButtonCallback {

    final PushMessageManager handler;

    IplStartCallback(PushMessageManager handler){
        this.handler = handler;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onLeft() {

    }

    @Override
    public void onRight() {
        // Unlike the RF and detection handlers, this one saves no device type before launching.
        Intent intent = new Intent(handler.context, IplSetStartActivity.class);
        Bundle bundle = new Bundle();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        handler.context.startActivity(intent);
    }
}
