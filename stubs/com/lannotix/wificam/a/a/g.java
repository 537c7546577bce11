// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.g): error 8 of the native stand-in, property not set.
package com.lannotix.wificam.a.a;

public class g extends Exception {
    public g(String message) {
        super(message);
    }
}
