/*
 * Listens for WiFi broadcasts and maps each one to a numeric event for handleConnectEvent. Enable
 * and disable changes come from WIFI_STATE_CHANGED. Network STATE_CHANGE broadcasts produce an
 * event only on a real connection, and WifiController then decides whether the SSID belongs to a
 * mirror. Only the plain-network event schedules DelayedMirrorConnectTask. The reconnected flag is
 * shared with that task: the task sets it, and once set it blocks further scheduling.
 */
package com.zenvonix.skintouch.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Parcelable;

import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.user.session.SessionManager;

public class NetWorkChangedReceiver extends BroadcastReceiver {
    private static final String TAG = "NetWorkChangedReceiver";
    /**
     * Package-private so DelayedMirrorConnectTask can set it once its sync has run.
     */
    boolean reconnected = false;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that constructs the
     * receiver, so the delayed task runs on that thread.
     */
    private Handler handler = new Handler(new NetWorkChangedHandlerCallback(this));

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.debug(TAG, "onReceive :" + action);
        if ("android.net.wifi.WIFI_STATE_CHANGED".equals(action)) {
            // A missing extra defaults to 0 (WIFI_STATE_DISABLING), which matches no case below,
            // so nothing happens.
            int wifiState = intent.getIntExtra("wifi_state", 0);
            Logger.error(TAG, "wifiState" + wifiState);
            // Case 1 is WIFI_STATE_DISABLED and case 3 is WIFI_STATE_ENABLED; the enabling and
            // unknown states are ignored.
            switch (wifiState) {
                case 1:
                    this.handleConnectEvent(context, 8214);
                    Logger.error(TAG, "Wifi 被关闭");
                    break;
                case 3:
                    Logger.debug(TAG, "Wifi已经打开");
                    this.handleConnectEvent(context, 8215);
            }
        } else {
            boolean connected;
            if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
                Parcelable networkExtra = intent.getParcelableExtra("networkInfo");
                // A broadcast without a networkInfo extra yields no event.
                if (networkExtra == null) {
                    return;
                }

                NetworkInfo networkInfo = (NetworkInfo)networkExtra;
                String extraInfo = networkInfo.getExtraInfo();
                if (extraInfo == null) {
                    connected = networkInfo.isConnected();
                } else {
                    // A non-null extraInfo must also contain neither "unknown" nor "0x"; for
                    // example "<unknown ssid>" with isConnected true still counts as not
                    // connected.
                    connected = networkInfo.isConnected() && !extraInfo.contains("unknown") && !extraInfo.contains("0x");
                }

                if (connected) {
                    boolean hasConnectedMirror = WifiController.getInstance().hasConnectedMirror();
                    Logger.debug(TAG, "onReceive: hasConnectedMirror:" + hasConnectedMirror);
                    if (WifiController.getInstance().isMirrorSsid(context)) {
                        Logger.debug(TAG, "onReceive: isMirrorSSID");
                        this.handleConnectEvent(context, 8198);
                    } else {
                        Logger.error(TAG, "onReceive: disConnected with Mirror AP");
                        Logger.debug(TAG, "onReceive: connected to WiFi");
                        this.handleConnectEvent(context, 8216);
                    }
                }
            }
        }

    }

    // Only a plain WiFi connection (8216) starts the delayed sync, once, for a logged-in user.
    private void handleConnectEvent(Context context, int event) {
        if (event == 8216 && !this.reconnected && SessionManager.getInstance().isLoggedIn(context)) {
            this.handler.postDelayed(new DelayedMirrorConnectTask(this, context), 3000L);
        }

    }
}
