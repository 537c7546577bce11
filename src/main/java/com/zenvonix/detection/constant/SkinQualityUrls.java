package com.zenvonix.detection.constant;

import com.zenvonix.cblib.common.utils.ApiUrls;

/**
 * 肌肤质量跟踪服务端API
 *
 */
public class SkinQualityUrls {

    /**
     * Copied once at class load; the URLs below read ApiUrls.baseUrl on every call instead. Paths
     * below have no leading slash, as in SkinCareUrls.
     */
    private static String baseUrl = ApiUrls.baseUrl;

    /**
     * 肌肤质量添加URL
     */
    public static String getSkinQualityAddUrl(){
        return ApiUrls.baseUrl + "api/skin/trend/skinQuality/add";
    }

    //添加跟踪提醒
    public static String getRemindAddUrl(){
        return ApiUrls.baseUrl + "api/skin/trend/remind/add";
    }

    //肌肤质量删除URL
    public static String getSkinQualityDeleteUrl(){
        return ApiUrls.baseUrl + "api/skin/trend/skinQuality/delete";
    }

    //肌肤质量跟踪列表
    public static String getSkinQualityListUrl(){
        return ApiUrls.baseUrl + "api/skin/trend/skinQuality/list";
    }

    //镜子固件下载
    public static String getDownloadFileUrl(){
        return ApiUrls.baseUrl + "api/firmware/download";
    }

}
