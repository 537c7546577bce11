package com.zenvonix.cblib.api;

import com.zenvonix.cblib.common.utils.ApiUrls;

public class FirmwareApi {
    /**
     * Read once when the class loads; getLastFirmwareUrl reads ApiUrls.baseUrl on every call
     * instead.
     */
    private static String baseUrl = ApiUrls.baseUrl;

    public static String getLastFirmwareUrl() {
        return ApiUrls.baseUrl + "api/firmware/getLastFirmware";
    }
}
