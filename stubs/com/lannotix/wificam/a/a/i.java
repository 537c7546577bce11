// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.i): error 9 of the native stand-in, invalid argument.
package com.lannotix.wificam.a.a;

public class i extends Exception {
    public i(String message) {
        super(message);
    }
}
