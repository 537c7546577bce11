// Stand-in for Blankj UtilCode (com.blankj.utilcode.util.ActivityUtils), served only for AndroidX: the activity stack kept by h.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** The live activities, the bottom one first. */
    public static List<Activity> getActivityList() {
        h.app();
        return new ArrayList<>(h.ACTIVITIES);
    }

    public static boolean isActivityExistsInStack(Class<?> clz) {
        for (Activity a : getActivityList()) {
            if (a.getClass().equals(clz)) return true;
        }
        return false;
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
