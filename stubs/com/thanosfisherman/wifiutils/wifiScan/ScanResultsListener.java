// Stand-in for WifiUtils (wifiScan.ScanResultsListener, obfuscated as com.thanosfisherman.wifiutils.wifiScan.a).
package com.thanosfisherman.wifiutils.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsListener {
    void onScanResults(List<ScanResult> results);
}
