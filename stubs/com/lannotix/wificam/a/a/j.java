// Stand-in for the Lannotix Wi-Fi camera SDK (obfuscated com.lannotix.wificam.a.a.j): error 1 of the native stand-in, no such session.
package com.lannotix.wificam.a.a;

public class j extends Exception {
    public j(String message) {
        super(message);
    }
}
