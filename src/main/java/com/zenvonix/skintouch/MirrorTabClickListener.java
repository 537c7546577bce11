/*
 * Tab click handler that shows the scan fragment as tab 1 with auto start on. If the phone is on
 * mirror Wi-Fi, it drops the mirror connection, and it tells the detection fragment that its tab
 * was left.
 */
package com.zenvonix.skintouch;

import android.view.View;

import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.cblib.mirror.device.MirrorDevice;
import com.zenvonix.cblib.mirror.device.MirrorManager;

import scan.module.ui.fragment.main.ScanMainFragment;

class MirrorTabClickListener implements View.OnClickListener {
    final HomeActivity activity;

    MirrorTabClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new fragment gets auto start through newInstance(true), and an existing one has it set
        // again, so every visit to this tab has auto start enabled.
        if (this.activity.scanFragment == null) {
            this.activity.scanFragment = ScanMainFragment.newInstance(true);
        } else {
            this.activity.scanFragment.setAutoStart(true);
        }
        this.activity.switchFragment(this.activity.currentFragment, this.activity.scanFragment, "dsc_fragment");
        this.activity.currentTab = 1;
        this.activity.setSelectedTab(this.activity.currentTab);
        // While on mirror Wi-Fi, the current device, if there is one, is disconnected, and
        // HomeActivity is told there is no connection.
        if (WifiController.getInstance().isMirrorWifi(this.activity.activity)) {
            MirrorDevice currentDevice = MirrorManager.getDevice(this.activity.getApplicationContext(), null);
            if (currentDevice != null) {
                currentDevice.disconnect();
            }
            this.activity.onNoConnection(true);
        }
        // The isAdded check avoids calling onTabLeft on a fragment that was created but is not
        // attached.
        if (this.activity.detectionMainFragment != null && this.activity.detectionMainFragment.isAdded()) {
            this.activity.detectionMainFragment.onTabLeft();
        }
    }
}
