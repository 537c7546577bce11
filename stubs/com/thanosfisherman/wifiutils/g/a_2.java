// Stand-in for WifiUtils (obfuscated WifiConnectorBuilder, com.thanosfisherman.wifiutils.g.a in the code as a_2):
// a scan or a join, set up and then started.
package com.thanosfisherman.wifiutils.g;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public interface a_2 {
    /** timeout of a join, in ms */
    a_2 a(long timeoutMillis);

    /** told whether the join worked */
    a_2 a(ConnectionSuccessListener listener);

    void start();
}
