// Stand-in for the Baidu location SDK (com.baidu.location.LocationClient), not served: location is a service that
// can't be had; the client keeps its listeners, and the app never starts it.
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    final Context context;
    final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }
}
