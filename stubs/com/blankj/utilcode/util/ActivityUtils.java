// Stand-in for Blankj UtilCode (com.blankj.utilcode.util.ActivityUtils), served only for AndroidX: the activity stack kept by Utils.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The live activities, the bottom one first. */
    public static List<Activity> getActivityList() {
        Utils.getApp();
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    public static boolean isActivityExistsInStack(Class<?> clz) {
        for (Activity a : getActivityList()) {
            if (a.getClass().equals(clz)) return true;
        }
        return false;
    }

    /** Finishes every live activity of class clz. */
    public static void finishActivity(Class<?> clz) {
        for (Activity activity : getActivityList()) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }

    /** finishToActivity: finishes the activities above the top clz, and clz itself when isIncludeSelf. */
    public static boolean b(Class<?> clz, boolean isIncludeSelf) {
        List<Activity> list = getActivityList();
        for (int k = list.size() - 1; k >= 0; k--) {
            Activity a = list.get(k);
            if (a.getClass().equals(clz)) {
                if (isIncludeSelf) a.finish();
                return true;
            }
            a.finish();
        }
        return false;
    }
}
