// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.d): error 5 of the native stand-in, no room for the photo.
package com.lannotix.wificam.a.a;

public class d extends Exception {
    public d(String message) {
        super(message);
    }
}
