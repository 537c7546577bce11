// Stand-in for tsy social-sdk (obfuscated SocialApi, com.tsy.sdk.social.d in the code as d_2): sign-in and share
// are services: WeChat goes through the served OpenSDK; QQ and Weibo, whose SDKs can't be had, answer with an error.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tsy.sdk.social.b.c_2;
import com.tsy.sdk.social.weixin.WXPlatform;

public final class d_2 {
    private static d_2 instance;
    private final Context context;

    private d_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** get */
    public static synchronized d_2 a(Context context) {
        if (instance == null) instance = new d_2(context);
        return instance;
    }

    private WXPlatform wx(PlatformType type) {
        Object platform = SocialManager.getInstance(context).getPlatform(type);
        if (!(platform instanceof WXPlatform)) return null;
        WXPlatform wx = (WXPlatform) platform;
        wx.init(context, SocialConfig.getCredentials(type));
        return wx;
    }

    /** doOauthVerify */
    public void a(Activity activity, PlatformType type, com.tsy.sdk.social.b.a_2 listener) {
        WXPlatform wx = wx(type);
        if (wx == null) {
            listener.a(type, type + " sign-in is not available");
        } else {
            wx.doOauthVerify(type, listener);
        }
    }

    /** doShare */
    public void a(Activity activity, PlatformType type, com.tsy.sdk.social.d.a_2 media, c_2 listener) {
        WXPlatform wx = wx(type);
        if (wx == null) {
            listener.a(type, type + " share is not available");
        } else {
            wx.doShare(type, media, listener);
        }
    }

    /** onActivityResult: only the QQ and Weibo SDKs answer here, and they can't be had */
    public void a(int requestCode, int resultCode, Intent data) {
    }

    /** onDestroy: drops the listeners of the screen that goes away */
    public void a() {
        Object platform = SocialManager.getInstance(context).getPlatform(PlatformType.WEI_XIN);
        ((WXPlatform) platform).release();
    }
}
