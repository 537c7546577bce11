// Stand-in for WifiUtils (wifiState.WifiStateListener, obfuscated as com.thanosfisherman.wifiutils.wifiState.b).
package com.thanosfisherman.wifiutils.wifiState;

public interface WifiStateListener {
    /** whether Wi-Fi is on */
    void isSuccess(boolean enabled);
}
