// Stand-in for tsy social-sdk (obfuscated listener.AuthListener, com.tsy.sdk.social.b.a in the code as a_2).
package com.tsy.sdk.social.b;

import com.tsy.sdk.social.PlatformType;

import java.util.Map;

public interface a_2 {
    /** onComplete */
    void a(PlatformType type, Map<String, String> info);

    /** onError */
    void a(PlatformType type, String msg);

    /** onCancel */
    void a(PlatformType type);
}
