// Stand-in for a vendor analytics SDK (com.analytics.agent.StatisticsAgent), not to be had: analytics is a service;
// page visits and events go to the log.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class StatisticsAgent {
    private StatisticsAgent() {
    }

    public static void onResume(Context context) {
        Log.d("StatisticsAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("StatisticsAgent", "pause " + context.getClass().getSimpleName());
    }

    public static void onEvent(Context context, String eventId) {
        Log.d("StatisticsAgent", "event " + eventId);
    }
}
