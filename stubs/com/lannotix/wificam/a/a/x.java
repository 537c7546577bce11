// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.x): error 3 of the native stand-in, session not connected.
package com.lannotix.wificam.a.a;

public class x extends Exception {
    public x(String message) {
        super(message);
    }
}
