/*
 * Receives the WeChat app's callback intents, passes them to the SDK's handleIntent, and turns
 * each callback into calls on the two WeChat platforms. A sign-in response starts a chain: onResp
 * saves it in lastResp and requests an access token with its code, AccessTokenCallback then
 * requests user info, and UserInfoCallback reports the saved response with that info. Each
 * response also goes to the circle platform's listener, and the activity finishes after every
 * request or response; the token and user-info replies arrive later through their callbacks.
 */
package com.tsy.sdk.social.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.SocialConfig;
import com.tsy.sdk.social.SocialManager;
import com.tsy.sdk.social.http.SocialHttpClient;

/**
 * 微信登录或分享的回调容器.</br>
 * 转发纯粹的app回调到WXPlatform
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Both platforms are looked up from SocialManager and initialised again in every onCreate and
     * onNewIntent, before the intent is handled.
     */
    protected WXPlatform wxPlatform = null;
    protected WXPlatform wxCirclePlatform = null;
    // 上次回调的对象
    BaseResp lastResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("WXCallbackActivity", "onCreate");
        SocialManager socialManager = SocialManager.getInstance(this.getApplicationContext());

        wxPlatform = (WXPlatform) socialManager.getPlatform(PlatformType.WEI_XIN);
        wxPlatform.init(getApplicationContext(), SocialConfig.getCredentials(PlatformType.WEI_XIN));

        wxCirclePlatform = (WXPlatform) socialManager.getPlatform(PlatformType.WEI_XIN_CIRCLE);
        wxCirclePlatform.init(getApplicationContext(), SocialConfig.getCredentials(PlatformType.WEI_XIN_CIRCLE));

        // Only wxPlatform's API handles the intent; the SDK then calls onReq or onResp on this
        // activity.
        wxPlatform.getApi().handleIntent(this.getIntent(), this);
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log("WXCallbackActivity", "onNewIntent");
        SocialManager socialManager = SocialManager.getInstance(this.getApplicationContext());

        wxPlatform = (WXPlatform) socialManager.getPlatform(PlatformType.WEI_XIN);
        wxPlatform.init(this, SocialConfig.getCredentials(PlatformType.WEI_XIN));

        wxCirclePlatform = (WXPlatform) socialManager.getPlatform(PlatformType.WEI_XIN_CIRCLE);
        wxCirclePlatform.init(this, SocialConfig.getCredentials(PlatformType.WEI_XIN_CIRCLE));
        wxPlatform.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        log("WXCallbackActivity", "onReq:" + req);
        if (wxPlatform != null)
            wxPlatform.getResponseListener().onReq(req);
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        log("WXCallbackActivity", "onResp:" + resp);
        // Saved before the token request so the token and user-info callbacks can report this same
        // response object.
        lastResp = resp;
        if (wxPlatform != null && resp != null) {
            try {
                // A response that is not a SendAuth.Resp fails this cast; the catch logs it and no
                // token is fetched.
                SendAuth.Resp sendAuthResp = (SendAuth.Resp) resp;
                String code = sendAuthResp.code;
                fetchAccessToken(SocialConfig.AppCredentials.appId, SocialConfig.AppCredentials.appSecret, code);
            } catch (Exception e) {
                Log.e("WXCallbackActivity", "onResp: " + e.toString());
            }
        }
        if (wxCirclePlatform != null && resp != null) {
            try {
                // Every non-null response, sign-in ones included, also reaches the circle
                // platform's listener.
                wxCirclePlatform.getResponseListener().onResp(resp);
            } catch (Exception e) {
                Log.e("WXCallbackActivity", "onResp: " + e.toString());
            }
        }
        finish();
    }

    /**
     * Called by AccessTokenCallback with the token and openid it received; appId is only logged.
     */
    final void fetchUserInfo(String appId, String accessToken, String openid) {
        log("WXCallbackActivity", "getUserInfo,appId:" + appId + ",openid:" + openid);
        SocialHttpClient.getUserInfo(accessToken, openid, new UserInfoCallback(this, openid));
    }

    /**
     * The code comes from the sign-in response, and the reply goes to AccessTokenCallback.
     */
    private void fetchAccessToken(String appId, String appSecret, String code) {
        log("WXCallbackActivity", "getAccess,appId:" + appId + ",code:" + code);
        SocialHttpClient.getAccessToken(appId, appSecret, code, new AccessTokenCallback(this));
    }

    // Logging is disabled.
    final void log(String tag, String msg) {
    }
}
