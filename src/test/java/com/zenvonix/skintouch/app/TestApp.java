package com.zenvonix.skintouch.app;

import com.facebook.soloader.SoLoader;

/**
 * The app as Robolectric starts it (Robolectric takes Test + the manifest's application class):
 * Fresco's SoLoader finds no native library folder on the JVM, so it runs in its test mode. A
 * key_base_url system property stands for the setting a user saved with --defineip before this
 * start.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        String baseUrl = System.getProperty("key_base_url");
        if (baseUrl != null) {
            getSharedPreferences("app_config", MODE_PRIVATE).edit().putString("key_base_url", baseUrl).commit();
        }
        super.onCreate();
    }
}
