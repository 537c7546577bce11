// Stand-in for WifiUtils by thanosfisherman (com.thanosfisherman.wifiutils.WifiUtils, obfuscated as com.thanosfisherman.wifiutils.l), not served:
// turns Wi-Fi on, scans and joins a network through Android's WifiManager, answering on the main thread.
package com.thanosfisherman.wifiutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener;

public final class WifiUtils {
    private static boolean log;
    private final Context context;
    private final WifiManager wifi;
    private final Handler main = new Handler(Looper.getMainLooper());

    private WifiUtils(Context context) {
        this.context = context.getApplicationContext();
        wifi = (WifiManager) this.context.getSystemService(Context.WIFI_SERVICE);
    }

    public static WifiUtils withContext(Context context) {
        return new WifiUtils(context);
    }

    public static void enableLog(boolean enabled) {
        log = enabled;
    }

    private static void log(String msg) {
        if (log) Log.d("WifiUtils", msg);
    }

    /** Told true once Wi-Fi is on, false when it can't be turned on */
    public void enableWifi(final com.thanosfisherman.wifiutils.wifiState.WifiStateListener listener) {
        if (!wifi.isWifiEnabled() && !wifi.setWifiEnabled(true)) {
            log("Wi-Fi can't be turned on");
            main.post(() -> listener.isSuccess(false));
        } else if (wifi.isWifiEnabled()) {
            main.post(() -> listener.isSuccess(true));
        } else {
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, -1) == WifiManager.WIFI_STATE_ENABLED) {
                        context.unregisterReceiver(this);
                        listener.isSuccess(true);
                    }
                }
            }, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
        }
    }

    /** The scan results, once the scan is done */
    public WifiConnectorBuilder scanWifi(final com.thanosfisherman.wifiutils.wifiScan.ScanResultsListener listener) {
        return new Task() {
            @Override
            public void start() {
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        context.unregisterReceiver(this);
                        listener.onScanResults(wifi.getScanResults());
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
                if (!wifi.startScan()) {
                    log("scan refused, last results given");
                    context.unregisterReceiver(receiver);
                    main.post(() -> listener.onScanResults(wifi.getScanResults()));
                }
            }
        };
    }

    /** Joins the network ssid (open when password is empty) */
    public WifiConnectorBuilder.WifiSuccessListener connectWith(final String ssid, final String password) {
        return new Task() {
            @Override
            @SuppressWarnings("deprecation")
            public void start() {
                // Unlike WifiUtils, which scans first and takes the security type from the
                // matching network, this stub adds the network without a scan and treats any
                // non-empty password as a WPA pre-shared key.
                WifiConfiguration config = new WifiConfiguration();
                config.SSID = "\"" + ssid + "\"";
                if (password == null || password.isEmpty()) {
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                } else {
                    config.preSharedKey = "\"" + password + "\"";
                }
                int id = wifi.addNetwork(config);
                if (id == -1 || !wifi.enableNetwork(id, true)) {
                    finish(false);
                    return;
                }
                if (joined(ssid)) {
                    finish(true);
                    return;
                }
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context c, Intent intent) {
                        if (joined(ssid)) finish(true);
                    }
                };
                context.registerReceiver(receiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
                main.postDelayed(() -> finish(false), timeout);
                pending = receiver;
            }
        };
    }

    private boolean joined(String ssid) {
        WifiInfo info = wifi.getConnectionInfo();
        String current = info == null ? null : info.getSSID();
        return current != null && (current.equals("\"" + ssid + "\"") || current.equals(ssid));
    }

    private abstract class Task implements WifiConnectorBuilder, WifiConnectorBuilder.WifiSuccessListener {
        long timeout = 30000;
        ConnectionSuccessListener result;
        BroadcastReceiver pending;
        private boolean done;

        @Override
        public WifiConnectorBuilder.WifiSuccessListener setTimeout(long timeoutMillis) {
            timeout = timeoutMillis;
            return this;
        }

        @Override
        public WifiConnectorBuilder onConnectionResult(ConnectionSuccessListener listener) {
            result = listener;
            return this;
        }

        void finish(final boolean connected) {
            if (done) return;
            done = true;
            if (pending != null) context.unregisterReceiver(pending);
            log("join " + (connected ? "done" : "failed"));
            if (result != null) main.post(() -> result.isSuccessful(connected));
        }
    }
}
