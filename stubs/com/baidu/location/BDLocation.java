// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation), not served: a located place.
package com.baidu.location;

public class BDLocation {
    String city;
    String addrStr;

    public String getCity() {
        return city;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
