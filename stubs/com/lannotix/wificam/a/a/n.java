// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.n): error 7 of the native stand-in, destination not writable.
package com.lannotix.wificam.a.a;

public class n extends Exception {
    public n(String message) {
        super(message);
    }
}
