/*
 * Dialog button handler: the right button sets the stored device type to the mirror code and opens
 * the detection preview screen, while the left button and cancel do nothing.
 */
package com.zenvonix.skintouch.getui;

import android.content.Intent;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.detection.ui.activity.DetectionFollowPreviewActivity;

class DetectionStartCallback implements TwoButtonDialog.ButtonCallback {

    final PushMessageManager handler;

    DetectionStartCallback(PushMessageManager handler){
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
        AppPrefs.saveDeviceType(handler.context, TestDeviceType.TestDeviceTypeMirror.getCode());
        Intent intent = new Intent(handler.context, DetectionFollowPreviewActivity.class);
        // The mirror code is saved before the launch; NEW_TASK is needed because starting an
        // Activity from a non-Activity context requires it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        handler.context.startActivity(intent);
    }

}
