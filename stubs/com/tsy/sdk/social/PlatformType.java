// Stand-in for tsy social-sdk (com.tsy.sdk.social.PlatformType), not served: the sign-in and share platforms.
package com.tsy.sdk.social;

public enum PlatformType {
    WEI_XIN, WEI_XIN_CIRCLE, QQ, SINA_WB
}
