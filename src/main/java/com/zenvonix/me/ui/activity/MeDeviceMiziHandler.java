package com.zenvonix.me.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.me.R;

class MeDeviceMiziHandler implements Handler.Callback {

    final MeDeviceMiziActivity activity;

    MeDeviceMiziHandler(MeDeviceMiziActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Connection succeeded: waiting UI is dismissed, success is reported and scanning
            // stops before the link tips are shown again.
            case 8199:
                activity.dismissWaiting();
                activity.connectSuccess();
                activity.stopScanDevice();
                if(activity.waitingFragment!=null)
                    activity.waitingFragment.setLinkTipsHidden(false);
                break;
            case 8596:
                // The status text is only set on a fragment that is attached, but resetConnection
                // runs in every case.
                if(activity.waitingFragment!=null&&activity.waitingFragment.isAdded()) {
                    activity.waitingFragment.setLinkTipsHidden(true);
                    activity.waitingFragment.showStatusRes(R.string.moist_test_connect_failed);
                }
                activity.resetConnection();
                break;
            case 8195:
                activity.showMsg(R.string.moist_link_tips3);
                break;
            case 8196:
                activity.finishScan();
                break;
            case 8197:
                activity.showMsg(R.string.mirror_test_connecting_device);
                break;
            case 8202:
                activity.showMsg(R.string.moist_device_not_found);
                break;
            case 8203:
                // Ends waiting and scanning without reporting a connection, unlike the success
                // case.
                activity.dismissWaiting();
                activity.stopScanDevice();
                break;
            case 8204:
                Logger.info(((CommonActivity) activity).TAG, "不想连接蓝牙...");
                break;
            default:
                break;
        }
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        return false;
    }
}
