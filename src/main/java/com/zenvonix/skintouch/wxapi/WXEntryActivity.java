/*
 * Receives WeChat SDK callbacks for login and sharing. onCreate builds the IWXAPI, and both
 * onCreate and onNewIntent pass the current intent to handleIntent, which calls onReq or onResp on
 * this activity. A successful auth response exchanges its code for an access token over HTTP, and
 * AccessTokenCallback handles the reply; share responses notify shareCallback and show a toast.
 * Whether the package name contains "skintouch" chooses the app ID and secret pair, and the
 * activity finishes after every response.
 */
package com.zenvonix.skintouch.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.zenvonix.cblib.common.http.HttpClient;
import com.zenvonix.cblib.common.http.request.HttpRequest;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.login.LoginRequest;
import com.mo.share.sdk.model.UserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {	
	/**
	 * Full class name, used as the Logger tag.
	 */
	String logTag = WXEntryActivity.class.getName();
    private IWXAPI wxApi;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String packageName = this.getPackageName();
        // requestAccessToken uses the same package-name test to pick its secret, so the two
        // branches must stay paired.
        if (packageName.contains("skintouch")) {
        	wxApi = WXAPIFactory.createWXAPI(this, "YOUR_PRIMARY_WECHAT_APP_ID", true);
        } else {
        	wxApi = WXAPIFactory.createWXAPI(this, "YOUR_SECONDARY_WECHAT_APP_ID", true);
        }
        
        wxApi.handleIntent(getIntent(), this);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls see it rather than the launching
		// one.
		this.setIntent(intent);
		wxApi.handleIntent(intent, this);
	}

	@Override
    public void onReq(BaseReq req) {
		Logger.log(logTag, "onReq");
        switch (req.getType()) {
        default:
            break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
    	String text = "";
    	/**
    	 * 微信请求登录并授权返回
    	 */
		if (resp.getType() == 1) {
			// Only ERR_OK is handled; a failed or cancelled auth just falls through to finish.
			switch (resp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				text = "";
				// The cast relies on type 1 being an auth response; any other Resp subclass would
				// throw ClassCastException.
				SendAuth.Resp r = (SendAuth.Resp)resp;
				requestAccessToken(r.code);
				break;
			}
		}
        
        //微信分享回调
        if (resp.getType() == 2) {
            switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                text = getString(R.string.share_succ);
                if(shareCallback!=null){
                	shareCallback.onComplete(0, null);
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                text = getString(R.string.share_cancel);
                if(shareCallback!=null){
                	shareCallback.onCancel(0);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                text = getString(R.string.share_fail);
                if(shareCallback!=null){
                	shareCallback.onError(0);
                }
                break;
            }
            UiUtils.showToast(text);
            Logger.log(logTag, "" + resp.errStr);
        }
        // Reached on every path, so each response closes the activity.
        this.finish();
    }
    
    /**
     * 获取昵称，性别，头像，openid
     */
    UserInfo parseUserInfo(org.json.JSONObject result) {
		UserInfo userInfo = null;
		if (null != result) {
			userInfo = new UserInfo();
			// optInt gives 0 and optString an empty string for missing keys, so absent fields
			// don't throw.
			userInfo.sex = result.optInt("sex");
			userInfo.iconurl = result.optString("headimgurl");
			userInfo.name = result.optString("nickname");
			userInfo.source = result.optString("openid");
		}
		return userInfo;
	}

    /**
     * 通过USER http请求获取用户信息
     */
	final void fetchUserInfo(String access_token, String openid) {
    	String url = "https://api.weixin.qq.com/sns/userinfo?"
			+ "access_token=" + access_token + "&openid=" + openid;
    	
    	// The callback gets this activity; this GET goes through HttpClient, whereas
    	// requestAccessToken uses HttpRequest.
    	HttpClient.get(url, new UserInfoCallback(this));
    }
    
	/**
	 * 用code请求access_token
	 */
    private void requestAccessToken(String code) {
    	String url = null;
    	String packageName = this.getPackageName();
    	if (packageName.contains("skintouch")) {
    		url = "https://api.weixin.qq.com/sns/oauth2/access_token?" 
					+ "appid=YOUR_PRIMARY_WECHAT_APP_ID&secret=YOUR_PRIMARY_WECHAT_APP_SECRET&code="
					+ code + "&grant_type=authorization_code";
    	} else {
    		url = "https://api.weixin.qq.com/sns/oauth2/access_token?" 
					+ "appid=YOUR_SECONDARY_WECHAT_APP_ID&secret=YOUR_SECONDARY_WECHAT_APP_SECRET&code="
					+ code + "&grant_type=authorization_code";
    	}
    	// AccessTokenCallback, which holds this activity, handles the token reply.
    	HttpRequest.get(url, new AccessTokenCallback(this));
    }
    
    void loginWithUserInfo(int share_type, UserInfo userInfo){
    	LoginRequest loginRequest = new LoginRequest(userInfo, new LoginCallback(this));
    	// share_type is passed unchanged to LoginRequest.login.
    	loginRequest.login(share_type);
    }
}
