// Stand-in for Blankj UtilCode (com.blankj.utilcode.util.NetworkUtils), served only for AndroidX: the active network, from ConnectivityManager.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public final class NetworkUtils {
    public enum NetworkType {
        NETWORK_WIFI, NETWORK_4G, NETWORK_UNKNOWN, NETWORK_NO
    }

    private NetworkUtils() {
    }

    private static NetworkInfo active() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** isConnected */
    public static boolean b() {
        NetworkInfo info = active();
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = active();
        if (info == null || !info.isAvailable()) return NetworkType.NETWORK_NO;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetworkType.NETWORK_WIFI;
        // UtilCode also reports 2G and 3G networks; this stub gives NETWORK_UNKNOWN for every
        // mobile network except LTE.
        if (info.getType() == ConnectivityManager.TYPE_MOBILE && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
            return NetworkType.NETWORK_4G;
        }
        return NetworkType.NETWORK_UNKNOWN;
    }
}
