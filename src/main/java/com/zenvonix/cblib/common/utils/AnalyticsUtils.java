package com.zenvonix.cblib.common.utils;

import android.content.Context;

/** Event tracking under the name the RF and camera screens use; Analytics sends the events. */
public class AnalyticsUtils {

    public static void onEvent(Context context, String event) {
        Analytics.trackEvent(context, event);
    }

    public static void trackEventByRegion(Context context, String event) {
        Analytics.trackEventByRegion(context, event);
    }
}
