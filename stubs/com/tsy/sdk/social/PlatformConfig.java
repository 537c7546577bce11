// Stand-in for tsy social-sdk (com.tsy.sdk.social.PlatformConfig), not served: sets the app keys.
package com.tsy.sdk.social;

public final class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        SocialConfig.AppCredentials.appId = appId;
        SocialConfig.AppCredentials.appSecret = appSecret;
    }

    public static void setQQ(String appId) {
        SocialConfig.qqAppId = appId;
    }

    public static void setSinaWB(String appKey) {
        SocialConfig.sinaAppKey = appKey;
    }
}
