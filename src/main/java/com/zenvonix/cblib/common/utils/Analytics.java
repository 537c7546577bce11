/*
 * Sends analytics events through MobclickAgent, either under the caller's own name or prefixed
 * with a shared static region. setRegion changes that region for every later prefixed event and
 * also switches the agent's debug mode.
 */
package com.zenvonix.cblib.common.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class Analytics {

    public static void setRegion(String region, boolean isDebug) {
        Analytics.region = region;
        MobclickAgent.setDebugMode(isDebug);
    }

    public static String region = "CN";

    public static void trackEventByRegion(Context context, String event) {
        // With region "CN" and event "login", the event sent is "CN_login".
        MobclickAgent.onEvent(context, region + "_" + event);
    }

    public static void trackEvent(Context context, String event) {
        MobclickAgent.onEvent(context, event);
    }

    /** trackEvent under the name the Me screens call it. */
    public static void onEvent(Context context, String event) {
        trackEvent(context, event);
    }
}
