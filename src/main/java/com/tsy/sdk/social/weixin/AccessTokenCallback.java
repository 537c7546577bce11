package com.tsy.sdk.social.weixin;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tsy.sdk.social.SocialConfig;
import com.tsy.sdk.social.callback.RequestCallback;

import java.util.Map;

class AccessTokenCallback implements RequestCallback {
    final WXCallbackActivity activity;

    AccessTokenCallback(WXCallbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Map<String, String> data) {
        activity.log("WXCallbackActivity", "getAccess onComplete");
        activity.fetchUserInfo(SocialConfig.AppCredentials.appId, data.get("access_token"), data.get("openid"));
    }

    @Override
    public void onError(String msg) {
        Log.e("WXCallbackActivity", "onError: getAccessToken msg:" + msg);
        // A cancelled or refused sign-in was already reported by onResp; a granted one that gets
        // no token is reported here as failed, so the sign-in ends.
        if (activity.lastResp.errCode == BaseResp.ErrCode.ERR_OK) {
            activity.lastResp.errCode = BaseResp.ErrCode.ERR_COMM;
            activity.lastResp.errStr = msg;
            activity.wxPlatform.getResponseListener().onResp(activity.lastResp);
        }
    }
}
