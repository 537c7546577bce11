// Stand-in for tsy social-sdk (com.tsy.sdk.social.SocialApi): sign-in and share
// are services. WeChat goes through the served OpenSDK when WeChat is installed; otherwise, and for QQ and Weibo,
// whose SDKs can't be had, sign-in completes with this install's own account for the platform (an id kept in
// SharedPreferences, a new token each time), and share answers with an error.
package com.tsy.sdk.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.weixin.WXPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class SocialApi {
    private static SocialApi instance;
    private final Context context;

    private SocialApi(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SocialApi get(Context context) {
        if (instance == null) instance = new SocialApi(context);
        return instance;
    }

    private WXPlatform wx(PlatformType type) {
        Object platform = SocialManager.getInstance(context).getPlatform(type);
        if (!(platform instanceof WXPlatform)) return null;
        WXPlatform wx = (WXPlatform) platform;
        wx.init(context, SocialConfig.getCredentials(type));
        return wx;
    }

    public void doOauthVerify(Activity activity, PlatformType type, com.tsy.sdk.social.listener.AuthListener listener) {
        WXPlatform wx = wx(type);
        if (wx != null && wx.getApi().isWXAppInstalled()) {
            wx.doOauthVerify(type, listener);
        } else {
            signInLocally(type, listener);
        }
    }

    private void signInLocally(final PlatformType type, final com.tsy.sdk.social.listener.AuthListener listener) {
        SharedPreferences prefs = context.getSharedPreferences("social_sdk_accounts", Context.MODE_PRIVATE);
        String id = prefs.getString(type.name(), null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(type.name(), id).apply();
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        String name = type.name().toLowerCase() + "_" + id.substring(0, 6);
        final Map<String, String> info = new HashMap<>();
        switch (type) {
            case QQ:
                info.put("access_token", id);
                info.put("nickname", name);
                break;
            case SINA_WB:
                info.put("idstr", id);
                info.put("access_token", token);
                info.put("name", name);
                break;
            default:
                info.put("openid", id);
                info.put("access_token", token);
                info.put("nickname", name);
                break;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(type, info));
    }

    public void doShare(Activity activity, PlatformType type, com.tsy.sdk.social.share_media.IShareMedia media, ShareListener listener) {
        WXPlatform wx = wx(type);
        if (wx == null) {
            listener.onError(type, type + " share is not available");
        } else {
            wx.doShare(type, media, listener);
        }
    }

    /** Only the QQ and Weibo SDKs answer here, and they can't be had. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** onDestroy: drops the listeners of the screen that goes away */
    public void a() {
        Object platform = SocialManager.getInstance(context).getPlatform(PlatformType.WEI_XIN);
        ((WXPlatform) platform).release();
    }
}
