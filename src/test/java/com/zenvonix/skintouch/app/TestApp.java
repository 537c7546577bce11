package com.zenvonix.skintouch.app;

import android.os.HandlerThread;

import com.facebook.soloader.SoLoader;
import com.tencent.smtt.sdk.TbsDownloader;

/**
 * The app as Robolectric starts it (Robolectric takes Test + the manifest's application class):
 * Fresco's SoLoader finds no native library folder on the JVM, so it runs in its test mode. A
 * key_base_url system property stands for the setting a user saved with --defineip before this
 * start, a key_tcp_ip_sta property for the mirror address the connection guide saved, and a
 * key_tcp_ip_ap property for the mirror's address on its own access point.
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
        for (String key : new String[]{"key_tcp_ip_sta", "key_tcp_ip_ap"}) {
            String mirror = System.getProperty(key);
            if (mirror != null) {
                getSharedPreferences("spUtils", MODE_PRIVATE).edit().putString(key, mirror).commit();
            }
        }
        super.onCreate();
    }

    /**
     * Robolectric drops the preference writes still queued when a test ends. X5's own thread, which
     * App.onCreate starts, may be committing then: it would wait forever, holding the lock that the
     * next start's initX5Environment takes. So that thread ends with the first test that starts it.
     */
    @Override
    public void onTerminate() {
        HandlerThread x5 = TbsDownloader.getsTbsHandlerThread();
        if (x5 != null) {
            x5.quitSafely();
            try {
                x5.join(10000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.onTerminate();
    }
}
