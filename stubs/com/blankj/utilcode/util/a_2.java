// Stand-in for Blankj UtilCode (obfuscated util.ActivityUtils, com.blankj.utilcode.util.a in the code as a_2).
package com.blankj.utilcode.util;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    /** finishActivity: finishes every live activity of class clz */
    public static void a(Class<?> clz) {
        for (Activity activity : ActivityUtils.getActivityList()) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }
}
