// Stand-in for tsy social-sdk (com.tsy.sdk.social.SocialConfig), not served: the app keys given to PlatformConfig, per platform.
package com.tsy.sdk.social;

public final class SocialConfig {
    static String qqAppId;
    static String sinaAppKey;

    private SocialConfig() {
    }

    /** The WeChat app's id and secret. */
    public static final class AppCredentials {
        public static String appId;
        public static String appSecret;

        private AppCredentials() {
        }
    }

    /** The app id (WeChat, QQ) or app key (Weibo) set for the platform. */
    public static String getCredentials(PlatformType type) {
        switch (type) {
            case QQ:
                return qqAppId;
            case SINA_WB:
                return sinaAppKey;
            default:
                return AppCredentials.appId;
        }
    }
}
