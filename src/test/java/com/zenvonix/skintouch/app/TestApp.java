package com.zenvonix.skintouch.app;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric starts it (Robolectric takes Test + the manifest's application class):
 * Fresco's SoLoader finds no native library folder on the JVM, so it runs in its test mode. A
 * key_base_url system property stands for the setting a user saved with --defineip before this
 * start, and a key_tcp_ip_sta property for the mirror address the connection guide saved.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        System.loadLibrary("imagepipeline"); // Fresco's natives (stubs/native), which SoLoader's test mode leaves to the JVM
        String baseUrl = System.getProperty("key_base_url");
        if (baseUrl != null) {
            getSharedPreferences("app_config", MODE_PRIVATE).edit().putString("key_base_url", baseUrl).commit();
        }
        String mirror = System.getProperty("key_tcp_ip_sta");
        if (mirror != null) {
            getSharedPreferences("spUtils", MODE_PRIVATE).edit().putString("key_tcp_ip_sta", mirror).commit();
        }
        super.onCreate();
    }
}
