// Stand-in for tsy social-sdk (obfuscated listener.ShareListener, com.tsy.sdk.social.b.c in the code as c_2).
package com.tsy.sdk.social.b;

import com.tsy.sdk.social.PlatformType;

public interface c_2 {
    /** onComplete */
    void b(PlatformType type);

    /** onError */
    void a(PlatformType type, String msg);

    /** onCancel */
    void a(PlatformType type);
}
