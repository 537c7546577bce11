// Stand-in for a vendor analytics SDK (com.analytics.agent.AnalyticsAgent), not to be had: analytics is a service;
// page visits go to the log.
package com.analytics.agent;

import android.content.Context;
import android.util.Log;

public final class AnalyticsAgent {
    private AnalyticsAgent() {
    }

    public static void onResume(Context context) {
        Log.d("AnalyticsAgent", "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d("AnalyticsAgent", "pause " + context.getClass().getSimpleName());
    }
}
