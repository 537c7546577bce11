// Stand-in for Blankj UtilCode (obfuscated util.AppUtils, com.blankj.utilcode.util.b in the code as b_2).
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class b_2 {
    private b_2() {
    }

    /** isAppInstalled: whether the package manager knows an app of this package name */
    public static boolean a(CharSequence packageName) {
        if (packageName == null || packageName.toString().trim().isEmpty()) {
            return false;
        }
        try {
            return h.app().getPackageManager().getPackageInfo(packageName.toString(), 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
