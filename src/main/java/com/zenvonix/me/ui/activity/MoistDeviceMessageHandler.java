/*
 * Handles the moist-device screen's numeric messages, including the 8199 and 8596 codes posted by
 * BluetoothStateReceiver and MoistConnectTimeoutTask. Each case drives the activity: showing a
 * status string, ending or stopping a scan, marking success, or resetting the connection. The
 * activity's waitingDialog may be null, so each case that touches it checks first.
 */
package com.zenvonix.me.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

class MoistDeviceMessageHandler implements Handler.Callback {
    final MeDeviceMoistActivity activity;

    MoistDeviceMessageHandler(MeDeviceMoistActivity meDeviceMoistActivity) {
        this.activity = meDeviceMoistActivity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes not listed fall through the switch and are ignored.
        switch (msg.what) {
            case 8195:
                this.activity.showMsg(R.string.moist_link_tips3);
                break;
            case 8196:
                this.activity.finishScan();
                break;
            case 8197:
                this.activity.showMsg(R.string.mirror_test_connecting_device);
                break;
            case 8199:
                // The waiting UI is dismissed and success recorded before scanning stops, so the
                // success state is set even while a scan is still running.
                this.activity.dismissWaiting();
                this.activity.connectSuccess();
                this.activity.stopScanDevice();
                // The link tips are shown again only when a waiting dialog still exists.
                if (this.activity.waitingDialog != null) {
                    this.activity.waitingDialog.setLinkTipsHidden(false);
                    break;
                }
                break;
            case 8202:
                this.activity.showMsg(R.string.moist_device_not_found);
                break;
            case 8203:
                // Unlike 8199, this code stops scanning and dismisses the waiting UI without
                // calling connectSuccess.
                this.activity.dismissWaiting();
                this.activity.stopScanDevice();
                break;
            case 8204:
                Logger.info(((CommonActivity) this.activity).TAG, "\u4e0d\u60f3\u8fde\u63a5\u84dd\u7259...");
                break;
            case 8596:
                // The failure status is shown only when the dialog exists and is added, since the
                // fragment cannot be updated before then.
                if (!(this.activity.waitingDialog == null || !this.activity.waitingDialog.isAdded() || this.activity.waitingDialog == null)) {
                    this.activity.waitingDialog.setLinkTipsHidden(true);
                    this.activity.waitingDialog.showStatusRes(R.string.moist_test_connect_failed);
                }
                // resetConnection runs whether or not the dialog was updated.
                this.activity.resetConnection();
                break;
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }
}
