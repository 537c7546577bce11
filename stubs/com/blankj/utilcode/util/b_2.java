// Stand-in for Blankj UtilCode (obfuscated util.StringUtils, com.blankj.utilcode.util.b in the code as b_2).
package com.blankj.utilcode.util;

public final class b_2 {
    private b_2() {
    }

    /** isEmpty */
    public static boolean a(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
