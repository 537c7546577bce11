/*
 * Dialog button handler: the right button stores the RF device type code in AppPrefs and opens the
 * RF nursing start screen, while the left button and cancel do nothing.
 */
package com.zenvonix.skintouch.getui;

import android.content.Intent;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.rf.ui.activity.RfStartNurseActivity;

class RfStartCallback implements TwoButtonDialog.ButtonCallback {

    final PushMessageManager handler;

    RfStartCallback(PushMessageManager handler){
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
        // The type is saved before startActivity, the same order DetectionStartCallback uses for
        // the mirror type.
        AppPrefs.saveDeviceType(handler.context, TestDeviceType.TestDeviceTypeRF.getCode());
        Intent intent = new Intent(handler.context, RfStartNurseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.context.startActivity(intent);
    }
}
