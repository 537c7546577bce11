// Stand-in for Getui push (com.igexin.sdk.GTIntentService): turns each event PushManager hands over (an Intent
// with the Bundle keys "action", "clientid", "payload", ...) into the call the app's subclass overrides.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

public abstract class GTIntentService extends IntentService {
    public GTIntentService() {
        super("GTIntentService");
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientId);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage message);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage message);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage message);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        String cid = intent.getStringExtra("clientid");
        String taskId = intent.getStringExtra("taskid");
        String messageId = intent.getStringExtra("messageid");
        switch (intent.getIntExtra("action", 0)) {
            case 10001:
                onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra("appid"), taskId, messageId,
                        intent.getStringExtra("pkgname"), cid, intent.getByteArrayExtra("payload")));
                break;
            case 10002:
                onReceiveClientId(this, cid);
                break;
            case 10006:
                onReceiveCommandResult(this, new FeedbackCmdMessage(intent.getStringExtra("appid"), cid, taskId,
                        intent.getStringExtra("actionid"), intent.getStringExtra("result"), intent.getLongExtra("timestamp", 0)));
                break;
            case 10007:
                onReceiveOnlineState(this, intent.getBooleanExtra("onlineState", false));
                break;
            case 10008:
                onReceiveServicePid(this, intent.getIntExtra("pid", 0));
                break;
            case 10009:
                onReceiveCommandResult(this, new SetTagCmdMessage(intent.getStringExtra("appid"), cid,
                        intent.getStringExtra("sn"), intent.getStringExtra("code")));
                break;
            case 10011:
                onNotificationMessageArrived(this, new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra("title"), intent.getStringExtra("content")));
                break;
            case 10012:
                onNotificationMessageClicked(this, new GTNotificationMessage(taskId, messageId,
                        intent.getStringExtra("title"), intent.getStringExtra("content")));
                break;
            default:
                break;
        }
    }
}
