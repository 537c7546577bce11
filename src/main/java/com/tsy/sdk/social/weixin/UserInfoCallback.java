/*
 * Receives the result of the user-info request started by WXCallbackActivity.fetchUserInfo, the
 * last step of a sign-in. On success it hands the saved sign-in response and the returned fields
 * to the platform's response listener; on failure it marks that same response as a common error
 * and reports it.
 */
package com.tsy.sdk.social.weixin;

import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tsy.sdk.social.callback.RequestCallback;

import java.util.Map;

class UserInfoCallback implements RequestCallback {
    final WXCallbackActivity activity;
    final String openid;

    UserInfoCallback(WXCallbackActivity activity, String openid) {
        this.activity = activity;
        this.openid = openid;
    }

    @Override
    public void onComplete(Map<String, String> data) {
        activity.log("WXCallbackActivity", "getUserInfo onComplete,data:" + data);

        data.put("access_token", openid);

        // Uses dispatch rather than onResp so the user fields travel together with the sign-in
        // response.
        activity.wxPlatform.getResponseListener().dispatch(activity.lastResp, data);
    }

    @Override
    public void onError(String msg) {
        Log.e("WXCallbackActivity", "getUserInfo onError: getUserInfo:" + msg);
        // The sign-in is reported as failed, so it ends.
        activity.lastResp.errCode = BaseResp.ErrCode.ERR_COMM;
        activity.lastResp.errStr = msg;
        activity.wxPlatform.getResponseListener().onResp(activity.lastResp);
    }
}
