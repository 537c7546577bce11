// Stand-in for the Baidu location SDK (com.baidu.location.BDLocationListener), not served: told of each location.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
