/*
 * Re-enables every saved Wi-Fi configuration, and holds a service that listens for network state
 * changes while it is alive. enableAllNetworks walks WifiManager's configured list and enables
 * each entry without disabling the others. BackgroundService registers its WifiStateReceiver in
 * onCreate and unregisters it in onDestroy, so the receiver lives exactly as long as the service.
 */
package com.zenvonix.cblib.xmj.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.IBinder;

import java.util.List;

public class ReenableAllApsWhenNetworkStateChanged {
	static void enableAllNetworks(Context context) {
	    WifiManager wifiManager = (WifiManager) context.getSystemService(
	            Context.WIFI_SERVICE);
	    List<WifiConfiguration> configs =
	            wifiManager.getConfiguredNetworks();
	    // A null list is skipped rather than iterated.
	    if (configs != null) { 
	        for (WifiConfiguration config : configs) { 
	            // Passing false leaves other networks enabled instead of disabling all but this
	            // one.
	            wifiManager.enableNetwork(config.networkId, false);
	        }
	    }
	}
	public static class BackgroundService extends Service {
	    boolean started;
	    /**
	     * Built during field initialisation with this service as its argument, before onCreate
	     * runs.
	     */
	    private BroadcastReceiver receiver = new WifiStateReceiver(this);
	    private IntentFilter filter;

	    @Override
	    public IBinder onBind(Intent intent) {
	        return null;
	    }

	    @Override
	    public void onCreate() {
	        super.onCreate();
	        started = false;
	        filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
	        registerReceiver(receiver, filter);
	    }

	    @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // Pairs with the registerReceiver call in onCreate; unregistering a receiver that was
	        // never registered throws.
	        unregisterReceiver(receiver);
	    }
	}
}
