// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.c): error 4 of the native stand-in, device busy.
package com.lannotix.wificam.a.a;

public class c extends Exception {
    public c(String message) {
        super(message);
    }
}
