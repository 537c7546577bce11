// Stand-in for WifiUtils (WifiConnectorBuilder and its WifiSuccessListener, which the code called
// com.thanosfisherman.wifiutils.g.a as a_2): a scan or a join, set up and then started.
package com.thanosfisherman.wifiutils;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public interface WifiConnectorBuilder {
    void start();

    interface WifiSuccessListener {
        /** timeout of a join, in ms */
        WifiSuccessListener setTimeout(long timeoutMillis);

        /** told whether the join worked */
        WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener listener);
    }
}
