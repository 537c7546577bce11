// Stand-in for WifiUtils (obfuscated wifiScan.ScanResultsListener, com.thanosfisherman.wifiutils.wifiScan.a as a_2).
package com.thanosfisherman.wifiutils.wifiScan;

import android.net.wifi.ScanResult;

import java.util.List;

public interface a_2 {
    void a(List<ScanResult> results);
}
