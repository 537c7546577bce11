// Stand-in for WifiUtils (wifiConnect.ConnectionSuccessListener, obfuscated as com.thanosfisherman.wifiutils.wifiConnect.b).
package com.thanosfisherman.wifiutils.wifiConnect;

public interface ConnectionSuccessListener {
    /** whether the phone joined the network */
    void isSuccessful(boolean connected);
}
