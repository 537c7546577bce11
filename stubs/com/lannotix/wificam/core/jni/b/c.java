// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.core.jni.b.c): loads the JNI library,
// whose stand-in is stubs/native/wificam.c.
package com.lannotix.wificam.core.jni.b;

public final class c {
    private static boolean loaded;

    private c() {
    }

    public static synchronized void a() {
        if (!loaded) {
            System.loadLibrary("wificam");
            loaded = true;
        }
    }
}
