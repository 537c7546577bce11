// Stand-in for tsy social-sdk (com.tsy.sdk.social.weixin.WXPlatform): WeChat sign-in and share through the served
// OpenSDK 6.8.0; the in-tree WXCallbackActivity and WXRespDispatcher bring WeChat's answer back here.
package com.tsy.sdk.social.weixin;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tsy.sdk.social.PlatformType;
import com.tsy.sdk.social.listener.AuthListener;
import com.tsy.sdk.social.listener.ShareListener;
import com.tsy.sdk.social.share_media.ShareWebMedia;

import java.util.Map;

public class WXPlatform {
    public interface ResponseListener {
        void onResp(BaseResp resp);

        void onReq(BaseReq req);

        void dispatch(BaseResp resp, Map<String, String> data);
    }

    private IWXAPI api;
    private final ResponseListener responseListener = new WXRespDispatcher(this);
    /** The transaction of the last sign-in request; only its answer is dispatched. */
    String requestId = "";
    private PlatformType authType;
    private AuthListener authListener;
    private PlatformType shareType;
    private ShareListener shareListener;

    public void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        api.registerApp(appId);
    }

    public IWXAPI getApi() {
        return api;
    }

    public ResponseListener getResponseListener() {
        return responseListener;
    }

    public void doOauthVerify(PlatformType type, AuthListener listener) {
        authType = type;
        authListener = listener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.transaction = requestId = String.valueOf(System.currentTimeMillis());
        if (!api.sendReq(req)) listener.onError(type, "WeChat sign-in request failed");
    }

    public void doShare(PlatformType type, com.tsy.sdk.social.share_media.IShareMedia media, ShareListener listener) {
        shareType = type;
        shareListener = listener;
        if (!api.isWXAppInstalled()) {
            listener.onError(type, "WeChat is not installed");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = new WXMediaMessage();
        // Only a ShareWebMedia is turned into a page here, and any other media goes out as an
        // empty message, whereas the library also builds text, image, music and video messages.
        if (media instanceof ShareWebMedia) {
            ShareWebMedia web = (ShareWebMedia) media;
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = web.getWebPageUrl();
            req.message = new WXMediaMessage(page);
            req.message.title = web.getTitle();
            req.message.description = web.getDescription();
            if (web.getThumb() != null) req.message.setThumbImage(web.getThumb());
        }
        req.scene = type == PlatformType.WEI_XIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) listener.onError(type, "WeChat share request failed");
    }

    /** A sign-in answer without user data: only a failure or a cancel is reported here. */
    public void onAuthResp(SendAuth.Resp resp) {
        if (authListener == null || resp.errCode == BaseResp.ErrCode.ERR_OK) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) authListener.onCancel(authType);
        else authListener.onError(authType, resp.errStr);
    }

    /** A sign-in answer with the user data fetched for it. */
    public void onAuthResp(SendAuth.Resp resp, Map<String, String> data) {
        if (authListener != null && resp.errCode == BaseResp.ErrCode.ERR_OK) authListener.onComplete(authType, data);
    }

    public void onShareResp(SendMessageToWX.Resp resp) {
        if (shareListener == null) return;
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) shareListener.onComplete(shareType);
        else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) shareListener.onCancel(shareType);
        else shareListener.onError(shareType, resp.errStr);
    }

    public void release() {
        authListener = null;
        shareListener = null;
    }
}
