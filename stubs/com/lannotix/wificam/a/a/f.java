// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.f): error 6 of the native stand-in, source file not found.
package com.lannotix.wificam.a.a;

public class f extends Exception {
    public f(String message) {
        super(message);
    }
}
