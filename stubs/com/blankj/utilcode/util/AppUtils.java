// Stand-in for Blankj UtilCode (com.blankj.utilcode.util.AppUtils).
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {
    private AppUtils() {
    }

    /** Whether the package manager knows an app of this package name. */
    public static boolean isAppInstalled(CharSequence packageName) {
        if (packageName == null || packageName.toString().trim().isEmpty()) {
            return false;
        }
        try {
            return Utils.getApp().getPackageManager().getPackageInfo(packageName.toString(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
