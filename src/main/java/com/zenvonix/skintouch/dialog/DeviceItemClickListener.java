/*
 * Click handler for one device row. If the dialog has a callback, it passes the row's device type
 * to it and then dismisses the dialog. Without a callback the click does nothing and the dialog
 * stays open.
 */
package com.zenvonix.skintouch.dialog;

import android.view.View;

import com.zenvonix.cblib.common.model.DeviceMenuItem;

class DeviceItemClickListener implements View.OnClickListener {

    final DeviceMenuAdapter parentAdapter;
    final DeviceMenuItem item;

    DeviceItemClickListener(DeviceMenuAdapter parentAdapter, DeviceMenuItem item) {
        this.parentAdapter = parentAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (parentAdapter.dialog.callback != null) {
            parentAdapter.dialog.callback.onDeviceTypeSelected(item.deviceType);
            parentAdapter.dialog.dismissAllowingStateLoss();
        }
    }

}
