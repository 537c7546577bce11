package com.zenvonix.skintouch.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The app's own push service that WelcomeActivity hands to PushManager.initialize: Getui runs its
 * push connection inside it, so it only has to exist and be declared.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
