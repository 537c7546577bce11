/*
 * Passes each scan result list from the Wi-Fi library to the fragment, which filters device
 * networks and then joins, lists or reports none.
 */
package com.zenvonix.detection.connguide;

import android.net.wifi.ScanResult;

import java.util.List;

class WifiScanListener implements com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener {
    final ConnGuideDialogFragment guide;

    WifiScanListener(ConnGuideDialogFragment guide) {
        this.guide = guide;
    }

    @Override
    public void onScanResults(List<ScanResult> results) {
        guide.onScanResults(results);
    }
}
