// Stand-in for Blankj UtilCode (obfuscated util.SPUtils, com.blankj.utilcode.util.d): the same store as SPUtils.
package com.blankj.utilcode.util;

public final class d {
    private static final d INSTANCE = new d();

    private d() {
    }

    /** getInstance */
    public static d a() {
        return INSTANCE;
    }

    /** put */
    public void b(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    /** put */
    public void b(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }

    /** getString */
    public String c(String key) {
        return SPUtils.getInstance().getString(key);
    }

    /** getInt */
    public int a(String key, int defValue) {
        return SPUtils.getInstance().getInt(key, defValue);
    }

    /** getBoolean */
    public boolean a(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }
}
