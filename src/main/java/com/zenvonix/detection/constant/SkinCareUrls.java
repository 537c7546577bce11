package com.zenvonix.detection.constant;

import com.zenvonix.cblib.common.utils.ApiUrls;

/**
 * Paths below have no leading slash, so baseUrl must end with one. It is read once when the class
 * loads.
 */
public class SkinCareUrls {

    private static String baseUrl = ApiUrls.baseUrl;

    /**
     * Each call builds a new string from the base copied at class load.
     */
    public static String getSensitiveTestUrl() {
        return baseUrl + "api/skin/care/course/skinSensitive/test";
    }

    public static String getRemindDetailUrl() {
        return baseUrl + "api/skin/trend/remind/detail";
    }

    //添加跟踪提醒
    public static String getRemindAddUrl() {
        return baseUrl + "api/skin/trend/remind/add";
    }

}
