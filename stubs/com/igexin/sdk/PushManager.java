// Stand-in for Getui push (com.igexin.sdk.PushManager), not served: push is a service that can't be had. It gives
// this install a client id and hands each event (as the Bundle GeTuiPushReceiver reads: "action", "clientid",
// "payload", "taskid", "messageid", ...) to the GTIntentService that the manifest declares for ACTION_SERVICE,
// or else as the broadcast ACTION_BROADCAST to the receivers declared for it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.UUID;

public final class PushManager {
    public static final String ACTION_SERVICE = "com.igexin.sdk.action.service.message";
    public static final String ACTION_BROADCAST = "com.igexin.sdk.action.message";
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts push for the app: gives the install its client id and reports it (action 10002). */
    public void initialize(Context context, Class<?> userPushService) {
        SharedPreferences prefs = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        Bundle event = new Bundle();
        event.putInt("action", 10002);
        event.putString("clientid", clientId);
        deliver(context, event);
    }

    /** The client id, once initialize has run. */
    public String getClientid(Context context) {
        return clientId;
    }

    /** Acknowledges a received message; the result comes back as a feedback command (action 10006). */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (clientId == null || taskId == null || messageId == null) return false;
        Bundle event = new Bundle();
        event.putInt("action", 10006);
        event.putString("clientid", clientId);
        event.putString("taskid", taskId);
        event.putString("messageid", messageId);
        event.putString("actionid", String.valueOf(actionId));
        event.putString("result", "ok");
        event.putLong("timestamp", System.currentTimeMillis());
        deliver(context, event);
        return true;
    }

    private static void deliver(Context context, Bundle event) {
        Intent service = new Intent(ACTION_SERVICE).setPackage(context.getPackageName()).putExtras(event);
        if (!context.getPackageManager().queryIntentServices(service, 0).isEmpty()) {
            context.startService(service);
        } else {
            context.sendBroadcast(new Intent(ACTION_BROADCAST).setPackage(context.getPackageName()).putExtras(event));
        }
    }
}
