// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.ac): error 11 of the native stand-in, authentication failed.
package com.lannotix.wificam.a.a;

public class ac extends Exception {
    public ac(String message) {
        super(message);
    }
}
