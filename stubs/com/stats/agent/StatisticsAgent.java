// Stand-in for a vendor statistics SDK (com.stats.agent.StatisticsAgent), not to be had: analytics is a service;
// page visits and events go to the log.
package com.stats.agent;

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
}
