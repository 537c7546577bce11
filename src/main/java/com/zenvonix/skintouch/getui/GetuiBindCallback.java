/*
 * Response handler for the push-bind request: success raises the stored bind count that
 * GeTuiPushReceiver checks before uploading again, while an error only logs.
 */
package com.zenvonix.skintouch.getui;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.callback.JsonObjectCallback;
import com.zenvonix.cblib.common.utils.Logger;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 绑定个推clientId与userId请求的回调
 */
final class GetuiBindCallback extends JsonObjectCallback {

    @Override
    public void onResponse(JSONObject result, int id) {
        Logger.info("GetuiSdkHttpUtils", "绑定个推帐号成功，result = "+result);
        int bindTimes = SPUtils.getInstance().getInt("key_getui_bind_client", 0);
        // The pre-increment stores the new count, so a stored 2 becomes 3.
        SPUtils.getInstance().put("key_getui_bind_client", ++bindTimes);//保存上传次数
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error("GetuiSdkHttpUtils", "绑定个推帐号失败,"+e.toString());
    }

}
