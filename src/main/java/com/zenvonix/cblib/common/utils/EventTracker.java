package com.zenvonix.cblib.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Analytics of the older screens: page visits and named events go to Umeng; trackEvent also goes
 * through the app's own Analytics.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    public static void trackEvent(Context context, String eventId) {
        Analytics.trackEvent(context, eventId);
    }
}
