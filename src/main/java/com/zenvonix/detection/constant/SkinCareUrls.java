package com.zenvonix.detection.constant;

import com.zenvonix.cblib.common.utils.ApiUrls;

/**
 * Paths below have no leading slash, so baseUrl must end with one. The URLs read it on every call.
 */
public class SkinCareUrls {

    private static String baseUrl = ApiUrls.baseUrl;

    /**
     * Each call builds a new string from the current base.
     */
    public static String getSensitiveTestUrl() {
        return ApiUrls.baseUrl + "api/skin/care/course/skinSensitive/test";
    }

    public static String getRemindDetailUrl() {
        return ApiUrls.baseUrl + "api/skin/trend/remind/detail";
    }

    //添加跟踪提醒
    public static String getRemindAddUrl() {
        return ApiUrls.baseUrl + "api/skin/trend/remind/add";
    }

}
