package com.zenvonix.cblib.mirror.common.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.mirror.util.WifiConnectionHelper;

/**
 * The app's Wi-Fi and network state: which network the phone is on, whether it is the mirror's
 * access point ("CosBeauty_xxxxxx") or a device's ("CBS00n_xxxxxx"), and the shared
 * network-connected flag that the screens set from their receivers.
 */
public class WifiController extends WifiConnectionHelper {
    private static WifiController instance;

    /** Set by setConnected; until then isConnected asks the system. */
    private Boolean connected;

    public static synchronized WifiController getInstance() {
        if (instance == null) {
            instance = new WifiController();
        }
        return instance;
    }

    private Context context() {
        return AppUtils.getContext();
    }

    @Override
    public String getCurrentSsid() {
        if (getWifiManager(context()) == null) {
            return "";
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : normalizeSsid(info.getSSID());
    }

    /** Drops the quotes Android puts around an SSID; null and "<unknown ssid>" become "". */
    @Override
    public String normalizeSsid(String ssid) {
        if (ssid == null || "<unknown ssid>".equals(ssid)) {
            return "";
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    @Override
    public boolean isWifiEnabled() {
        return getWifiManager(context()) != null && wifiManager.isWifiEnabled();
    }

    public void setEnabled(boolean enabled) {
        if (getWifiManager(context()) != null) {
            wifiManager.setWifiEnabled(enabled);
        }
    }

    public String getSsid() {
        return getCurrentSsid();
    }

    public boolean isMirrorSsid(String ssid) {
        return isZenvoNixSsid(ssid);
    }

    public boolean isMirrorSsid(Context context) {
        return isZenvoNixConnection(context);
    }

    public boolean isDeviceSsid(String ssid) {
        return isCbs00Ssid(ssid);
    }

    /** The phone is on a mirror's or a device's access point. */
    public boolean isMirrorWifi(Context context) {
        return isKnownConnection(context);
    }

    /** The phone is on an access point named like a mirror's whose name no known model uses. */
    public boolean isUnsupportedWifi(Context context) {
        if (wifiManager == null) wifiManager = getWifiManager(context);
        String ssid = getCurrentSsid().toLowerCase();
        return (ssid.startsWith("cosbeauty") || ssid.startsWith("cbs")) && !isKnownSsid(ssid);
    }

    public boolean hasConnectedMirror() {
        return isKnownConnection(context());
    }

    public boolean isWifiConnected(Context context) {
        NetworkInfo info = networkInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isNetworkConnected() {
        NetworkInfo info = networkInfo(context());
        return info != null && info.isConnected();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = networkInfo(context());
        return info != null && info.isAvailable();
    }

    public boolean isConnected() {
        Boolean flag = connected;
        return flag != null ? flag : isNetworkConnected();
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Forgets the flag and the Wi-Fi manager; the next calls read the system's state again. */
    public void reset() {
        connected = null;
        wifiManager = null;
    }

    private static NetworkInfo networkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
