package com.zenvonix.user.url;

import com.zenvonix.cblib.common.utils.UrlConfig;

/**
 * 数据Api池
 */
public class ApiUrls {

  public static String getBindMobileUrl() {
    return UrlConfig.baseUrl + "api/user/mobile/bind";
  }

  public static String getBindSoftwareUrl() {
    return UrlConfig.baseUrl + "api/user/software/bind ";
  }

  public static String getBindDeviceUrl() {
    return UrlConfig.baseUrl + "api/user/device/bind";
  }

  public static String getBindMessageCodeUrl() {
    return UrlConfig.baseUrl + "api/user/mobile/bind/messageCode";
  }

  public static String getThirdPartyLoginUrl() {
    return UrlConfig.baseUrl + "api/user/login/thirdParty";
  }

  public static String getPhotoUpdateUrl() {
    return UrlConfig.baseUrl + "api/user/photo/update";
  }

  public static String getBaseUpdateUrl() {
    return UrlConfig.baseUrl + "api/user/base/update";
  }
}
