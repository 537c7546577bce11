/*
 * Handles Getui broadcasts by branching on the integer "action" extra. A client id event stores
 * the id and, subject to a bind-count limit, uploads it through BindPushClientUtils. A passthrough
 * message sends a feedback receipt, parses the payload as JSON and routes it to PushMessageManager
 * by pushContentTypeId. Set-tag results and online state are only logged, and other actions do
 * nothing.
 */
package com.zenvonix.skintouch.getui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.igexin.sdk.PushManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义个推透传消息接收器
 */
public class GeTuiPushReceiver extends BroadcastReceiver {

	private Context context;
	/**
	 * Created from the first broadcast's context, then reused by this receiver instance for later
	 * dispatches.
	 */
	PushMessageManager pushHandler;

	/**
	 * Time of the last accepted passthrough message. It is static, so all instances of this
	 * receiver share it, but it is separate from GetuiIntentService's copy. Its initial 0 lets the
	 * first message through.
	 */
	private static long lastPushTime = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		if(pushHandler == null) {
			pushHandler = new PushMessageManager(context);
		}
		Bundle bundle = intent.getExtras();
		String clientid = PushManager.getInstance().getClientid(this.context);
		int action = bundle.getInt("action");

		Logger.debug("GeTuiPushReceiver", "onReceive() action=" + action + "\tclientid=" + clientid);
		switch (action) {
		case 10002:
			// 获取到cid
			String cid = bundle.getString("clientid");
			Logger.debug("GeTuiPushReceiver", "个推关联设备cid = " + cid);
			SPUtils.getInstance().put("key_getui_client_id", clientid);//保存cid到本地
            uploadClientId(cid);//上传cid到服务器
			break;
		case 10001:// 透传消息
            // 处理透传的消息
			byte[] payload = bundle.getByteArray("payload");
			String taskid = bundle.getString("taskid");
			String messageid = bundle.getString("messageid");
			// 消息发回第三方回执接口调用
			boolean result = PushManager.getInstance().sendFeedbackMessage(this.context, taskid, messageid, 90001);
			Logger.debug("GeTuiPushReceiver", "个推,第三方回执接口调用" + (result ? "成功" : "失败"));
			if (payload != null) {
				try {
					String data = new String(payload);
					Logger.debug("GeTuiPushReceiver", "receiver push message: " + data);
					JSONObject jsonData = new JSONObject(data);
					int type = jsonData.optInt("pushContentTypeId");
					Logger.debug("GeTuiPushReceiver", "receive push message type: " + type);
					final long curTime = System.currentTimeMillis();
					final long timeInterval = curTime - lastPushTime;
					// A message is dispatched only if more than 30,000 ms have passed since the
					// last accepted one, whatever its type. For example, if one is accepted at 0
					// s, one at 20 s is dropped and one at 31 s passes. Dropped messages leave the
					// window unchanged, but accepted messages with an unhandled type still reset
					// it.
					if(timeInterval > 30*1000) {
						Logger.error("GeTuiPushReceiver", "timeInterval="+timeInterval);
						lastPushTime = curTime;
						if (type == 1) {
							pushHandler.handlePushMessage(jsonData, type);
						} else if (type == 2) {
							pushHandler.showRfNursingMessage(type);
						} else if (type == 3) {
							pushHandler.showIplMessage(type);
						} else if (type == 4) {
							pushHandler.showCommonPushMessage(type);
						}
					}
					else{
						Logger.error("GeTuiPushReceiver", "pushMsg repetition");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					Logger.error("GeTuiPushReceiver", "onReceive data format error,"+e.toString());
				}
			}
			break;
		case 10006:
			break;
		case 10009:
			String sn = bundle.getString("sn");
			String code = bundle.getString("code");
			int setTagResult = Integer.valueOf(code);
			String error = "设置标签失败, 未知异常";
			// Codes not listed here keep the default unknown-failure text, and the result is only
			// logged.
			switch (setTagResult) {
				case 0:
					error = "设置标签成功";
					break;
				case 20001:
					error = "设置标签失败, tag数量过大, 最大不能超过200个";
					break;
				case 20002:
					error = "设置标签失败, 频率过快, 两次间隔应大于1s";
					break;
				case 20003:
					error = "设置标签失败, 标签重复";
					break;
				case 20004:
					error = "设置标签失败, 服务未初始化成功";
					break;
				case 20005:
					error = "设置标签失败, 未知异常";
					break;
				case 20006:
					error = "设置标签失败, tag 为空";
					break;
				case 20008:
					error = "还未登陆成功";
					break;
				case 20009:
					error = "该应用已经在黑名单中,请联系售后支持!";
					break;
				case 20010:
					error = "已存 tag 超过限制";
					break;
				default:
					break;
			}
			Logger.debug("GeTuiPushReceiver", "settag result sn = " + sn + ", code = " + code);
			Logger.debug("GeTuiPushReceiver", "settag result sn = " + error);
			break;
			case 10007:
				boolean online = bundle.getBoolean("onlineState");
				Logger.debug("GeTuiPushReceiver", "online = " + online);
				break;
		default:
			break;
		}
	}

	//上传clientId到服务器，并绑定此Id与userId
	private void uploadClientId(String cid){
		// GetuiBindCallback raises this counter only on a successful response, so a failed bind is
		// retried on the next client id event. With the <= 3 test, counts 0 to 3 still upload,
		// which allows up to four successful binds.
		int times = SPUtils.getInstance().getInt("key_getui_bind_client", 0);
		if(times <= 3) {//绑定成功次数不超过3次时才上传
			BindPushClientUtils.bindPushClientId(GeneralUtil.getCurrentUserIdString(), cid);
		}
		else{
			Logger.debug("GeTuiPushReceiver", "uploadClientId cancel,bindTimes="+times);
		}
	}

}
