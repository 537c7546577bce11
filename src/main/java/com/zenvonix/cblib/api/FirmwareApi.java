package com.zenvonix.cblib.api;

import com.zenvonix.cblib.common.utils.ApiUrls;

public class FirmwareApi {
    /**
     * Read once when the class loads, so later changes to ApiUrls.baseUrl are not picked up by
     * this class.
     */
    private static String baseUrl = ApiUrls.baseUrl;

    public static String getLastFirmwareUrl() {
        return baseUrl + "api/firmware/getLastFirmware";
    }
}
