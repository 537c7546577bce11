// Stand-in for tsy social-sdk (obfuscated PlatformConfig, com.tsy.sdk.social.a in the code as a_2): sets the app keys.
package com.tsy.sdk.social;

public final class a_2 {
    private a_2() {
    }

    /** setWeixin */
    public static void a(String appId, String appSecret) {
        SocialConfig.AppCredentials.appId = appId;
        SocialConfig.AppCredentials.appSecret = appSecret;
    }

    /** setQQ */
    public static void a(String appId) {
        SocialConfig.qqAppId = appId;
    }

    /** setSinaWB */
    public static void b(String appKey) {
        SocialConfig.sinaAppKey = appKey;
    }
}
