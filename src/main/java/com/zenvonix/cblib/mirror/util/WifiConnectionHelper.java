package com.zenvonix.cblib.mirror.util;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * @description: Wifi相关方法
 */
public class WifiConnectionHelper {

    protected WifiManager wifiManager;

    protected WifiManager getWifiManager(Context context) {
        if (context != null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        return wifiManager;
    }

    public boolean isConnectedToZenvoNix() {
        // Only this check also requires Wi-Fi to be enabled. The Context variants test the SSID
        // alone.
        return isWifiEnabled() && isKnownSsid(getCurrentSsid());
    }

    public boolean isKnownSsid(String ssid) {
        return isZenvoNixSsid(ssid) || isCbs00Ssid(ssid);
    }

    public boolean isZenvoNixSsid(String ssid) {
        ssid = normalizeSsid(ssid);
        // Lowercasing the pattern works only because \w and \d are already lowercase; an uppercase
        // escape such as \W would change meaning. The suffix must be exactly 6 word characters,
        // e.g. "ZenvoNix_A1B2C3".
        return ssid.toLowerCase().matches("CosBeauty_\\w{6}".toLowerCase());
    }

    public boolean isCbs00Ssid(String ssid) {
        ssid = normalizeSsid(ssid);
        // Needs "CBS00", one digit, an underscore, then exactly 6 word characters,
        // case-insensitive.
        return ssid.toLowerCase().matches("CBS00\\d{1}_\\w{6}".toLowerCase());
    }

    public boolean isSupportedSsid(String ssid) {
        return isKnownSsid(ssid);
    }

    public boolean isZenvoNixConnection(Context context) {
        // The manager is fetched only once. With a null context, getWifiManager keeps whatever is
        // cached, possibly null.
        if (wifiManager == null) wifiManager = getWifiManager(context);
        return isZenvoNixSsid(getCurrentSsid());
    }

    public boolean isKnownConnection(Context context) {
        if (wifiManager == null) wifiManager = getWifiManager(context);
        return isKnownSsid(getCurrentSsid());
    }

    public boolean isCbs00Connection(Context context) {
        if (wifiManager == null) wifiManager = getWifiManager(context);
        return isCbs00Ssid(getCurrentSsid());
    }

    // Throws a NullPointerException unless overridden
    public String getCurrentSsid() {
        throw null;
    }

    // Throws a NullPointerException unless overridden
    public String normalizeSsid(String ssid) {
        throw null;
    }

    // Throws a NullPointerException unless overridden
    public boolean isWifiEnabled() {
        throw null;
    }
}
