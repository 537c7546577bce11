/*
 * Receives Getui SDK callbacks as a GTIntentService. The client id is only saved to SPUtils here
 * and no bind request is made. Passthrough messages get a feedback receipt; their JSON payload is
 * then throttled and routed to PushMessageManager by pushContentTypeId, the same way
 * GeTuiPushReceiver does it. Command results are split by action into set-tag and feedback
 * handlers, which only log, and the notification and state callbacks log as well.
 */
package com.zenvonix.skintouch.getui;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService {
    /**
     * Built from the context of the first passthrough message and reused after that.
     */
    PushMessageManager pushHandler;
	/**
	 * It is static, so all instances of this service share one throttle window, independent of
	 * GeTuiPushReceiver's. The initial 0 lets the first message pass.
	 */
	private static long lastPushTime = 0;
    /**
     * Notification 通知消息到达
     * @param context
     * @param notifyMessage
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage notifyMessage) {
        Log.d("GetuiIntentService", "onNotificationMessageArrived -> " + notifyMessage);
    }

    /**
     * Notification 通知消息点击事件
     * @param context
     * @param notifyMessage
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage notifyMessage) {
        Log.d("GetuiIntentService", "onNotificationMessageClicked -> " + notifyMessage);
    }


    /**
     * 获取 cid
     * @param context
     * @param clientId
     */
    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d("GetuiIntentService", "onReceiveClientId -> " + "clientid = " + clientId);
        // This is the same key GeTuiPushReceiver uses, but nothing in this class uploads the id to
        // the server.
        SPUtils.getInstance().put("key_getui_client_id", clientId);//保存cid到本地
    }

    /**
     * cid 离线上线通知
     * @param context
     * @param online true 在线. false 离线
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GetuiIntentService", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GetuiIntentService", "onReceiveServicePid -> " + pid);
    }

    /**
     * 各种事件处理回执, 处理设置标签结果和第三方回执结果
     * @param context
     * @param cmdMessage
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GetuiIntentService", "onReceiveCommandResult -> " + cmdMessage);
        int cmd = cmdMessage.getAction();
        // The cast depends on the action: 10009 carries a SetTagCmdMessage and 10006 a
        // FeedbackCmdMessage, while any other action is only logged above.
        if (cmd == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (cmd == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
        int setTagResult = Integer.valueOf(code);
        String error = "设置标签失败, 未知异常";
        // Maps the parsed code to log text. A code not listed, such as 20007, keeps the default
        // unknown-failure text, and 20005 sets that same text explicitly. Nothing is returned or
        // retried.
        switch (setTagResult) {
            case 0:
                error = "设置标签成功";
                break;
            case 20001:
                error = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;
            case 20002:
                error = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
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
        Log.d("GetuiIntentService", "settag result sn = " + sn + ", code = " + code+", text = "+error);
    }

    /**
     * 处理透传消息
     * @param context
     * @param message
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
        if(pushHandler == null) {
            pushHandler = new PushMessageManager(context);
        }
        String appid = message.getAppid();
        String taskid = message.getTaskId();
        String messageid = message.getMessageId();
        byte[] payload = message.getPayload();
        String pkg = message.getPkgName();
        String cid = message.getClientId();
        // 消息发回第三方回执接口调用
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GetuiIntentService", "call sendFeedbackMessage = " + (result ? "success" : "failed"));
        Log.d("GetuiIntentService", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg + "\ncid = " + cid);
        if (payload != null) {
            try {
                // The bytes are decoded with the platform default charset, and optInt below
                // returns 0 for a missing type, which no branch handles.
                JSONObject jsonData = new JSONObject(new String(payload));
                int type = jsonData.optInt("pushContentTypeId");
                Log.d("GetuiIntentService", "receiver push message type: " + type);
                final long curTime = System.currentTimeMillis();
                final long timeInterval = curTime - lastPushTime;
                // More than 30,000 ms must separate this message from the last accepted one. For
                // example, if the last was accepted at 100,000 ms, a message at 125,000 ms gives
                // 25,000 and is dropped without touching lastPushTime. One at 131,000 ms passes
                // and becomes the new reference, even if its type is not 1 to 4.
                if(timeInterval > 30*1000) {
                    lastPushTime = curTime;
                    // Only type 1 passes the parsed JSON on; types 2, 3 and 4 hand over just the
                    // type number.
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
                    Logger.error("GetuiIntentService", "pushMsg repetition");
                }
            } catch (JSONException e) {
                // Malformed JSON is printed and the message is dropped, with no dispatch and no
                // throttle update.
                e.printStackTrace();
            }
        }
    }

    /**
     * 个推反馈
     * @param feedbackCmdMsg
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        // Reads the feedback fields only to log them; no state changes.
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        Log.d("GetuiIntentService", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + feedbackCmdMsg.getClientId() + "\ntimestamp = " + timestamp);
    }

}
