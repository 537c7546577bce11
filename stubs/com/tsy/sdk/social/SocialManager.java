// Stand-in for tsy social-sdk (com.tsy.sdk.social.SocialManager), not served: holds the platform handlers.
// Both WeChat types share one WXPlatform, which the WeChat callback activity answers.
package com.tsy.sdk.social;

import android.content.Context;

import com.tsy.sdk.social.weixin.WXPlatform;

public final class SocialManager {
    private static SocialManager instance;
    private final WXPlatform wxPlatform = new WXPlatform();

    private SocialManager() {
    }

    public static synchronized SocialManager getInstance(Context context) {
        if (instance == null) instance = new SocialManager();
        return instance;
    }

    /** The handler of the platform: a WXPlatform for the WeChat types; QQ and Weibo have none here. */
    public Object getPlatform(PlatformType type) {
        return type == PlatformType.WEI_XIN || type == PlatformType.WEI_XIN_CIRCLE ? wxPlatform : null;
    }
}
