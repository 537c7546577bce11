/*
 * Restarts the app's UI at WelcomeActivity when it receives the "restart_welcome_activity" action
 * and ignores every other action.
 */
package com.zenvonix.skintouch.reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvonix.skintouch.WelcomeActivity;

public class RestartAppBroadcastReciver extends BroadcastReceiver {
    public RestartAppBroadcastReciver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("restart_welcome_activity".equals(intent.getAction())) {
            Intent welcomeIntent = new Intent(context, WelcomeActivity.class);
            // NEW_TASK is required when starting an activity from a receiver's context, and
            // CLEAR_TASK removes the task's existing activities, so WelcomeActivity becomes the
            // root.
            welcomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(welcomeIntent);
        }

    }
}
