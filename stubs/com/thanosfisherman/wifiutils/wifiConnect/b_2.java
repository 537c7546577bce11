// Stand-in for WifiUtils (obfuscated wifiConnect.ConnectionSuccessListener, com.thanosfisherman.wifiutils.wifiConnect.b as b_2).
package com.thanosfisherman.wifiutils.wifiConnect;

public interface b_2 {
    /** whether the phone joined the network */
    void a(boolean connected);
}
