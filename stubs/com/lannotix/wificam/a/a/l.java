// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.l): error 2 of the native stand-in, no event waiting.
package com.lannotix.wificam.a.a;

public class l extends Exception {
    public l(String message) {
        super(message);
    }
}
