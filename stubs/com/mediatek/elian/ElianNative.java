// Stand-in for the MediaTek Elian smart-connection SDK (com.mediatek.elian.ElianNative): the JNI side is
// stubs/native/elianjni.c, which sends the Wi-Fi name and password it is given as UDP datagrams.
package com.mediatek.elian;

import android.content.Context;
import android.net.wifi.WifiManager;

public class ElianNative {
    private static boolean loaded;

    static {
        try {
            System.loadLibrary("elianjni");
            loaded = true;
        } catch (UnsatisfiedLinkError e) {
            loaded = false;
        }
    }

    public static boolean isLibLoaded() {
        return loaded;
    }

    public native int GetLibVersion();

    public native int GetProtoVersion();

    /** Sends ssid, password, custom data and auth mode again and again until StopSmartConnection. */
    public native int StartSmartConnection(String ssid, String password, String custom, String authMode);

    public native int StopSmartConnection();

    /** Tells the devices to forget their Wi-Fi settings. */
    public native int ResetWifi();

    /** Sends the last settings once more, as one round. */
    public native int distrubuteStart();

    /** The name of the Wi-Fi network the phone is on, without the quotes Android adds. */
    public String GetStartupSSID() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            String ssid = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getSSID();
            if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            return ssid;
        } catch (ReflectiveOperationException e) {
            return "";
        }
    }
}
