package com.zenvonix.cblib.common.utils;

/**
 * Web pages the older settings screen opens.
 */
public final class AppUrls {

    private AppUrls() {
    }

    /** The app's store page, where it can be rated. */
    public static String getAppraiseUrl() {
        return "https://play.google.com/store/apps/details?id=" + AppUtils.getContext().getPackageName();
    }
}
