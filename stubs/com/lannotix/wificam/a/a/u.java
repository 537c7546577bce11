// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.u): error 10 of the native stand-in, connection failed.
package com.lannotix.wificam.a.a;

public class u extends Exception {
    public u(String message) {
        super(message);
    }
}
