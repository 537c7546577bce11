// Stand-in for WifiUtils (obfuscated wifiState.WifiStateListener, com.thanosfisherman.wifiutils.wifiState.b as b_2).
package com.thanosfisherman.wifiutils.wifiState;

public interface b_2 {
    /** whether Wi-Fi is on */
    void a(boolean enabled);
}
