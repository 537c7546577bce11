/*
 * Routes WeChat responses to WXPlatform's sign-in or share handlers by response type: type 1 is
 * handled as a sign-in, type 2 as a share, and any other type is ignored.
 */
package com.tsy.sdk.social.weixin;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.Map;

class WXRespDispatcher implements WXPlatform.ResponseListener {

    final WXPlatform platform;

    WXRespDispatcher(WXPlatform platform) {
        this.platform = platform;
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.getType()) {
            case 1:
                platform.onAuthResp((SendAuth.Resp) resp);
                break;
            case 2:
                platform.onShareResp((SendMessageToWX.Resp) resp);
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {}

    @Override
    public void dispatch(BaseResp resp, Map<String, String> data) {
        // A response whose transaction differs from the platform's requestId, a null transaction
        // included, is dropped, so only the request this platform sent gets handled.
        if (!platform.requestId.equals(resp.transaction))
            return;
        switch (resp.getType()) {
            case 1:
                platform.onAuthResp((SendAuth.Resp) resp, data);
                break;
            case 2:
                platform.onShareResp((SendMessageToWX.Resp) resp);
                break;
        }
    }
}
