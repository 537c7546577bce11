/*
 * Static builders for the user-module endpoint URLs. Each one returns the shared base URL followed
 * by a fixed relative path, so every endpoint uses one host prefix. For example, a base of B gives
 * B + api/user/mobile/bind for mobile binding. The paths carry no query string; callers add
 * parameters through the request builder.
 */
package com.zenvonix.user.url;

/**
 * 数据Api池
 */
public class ApiUrls {

  public static String getBindMobileUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/mobile/bind";
  }

  public static String getBindSoftwareUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/software/bind";
  }

  public static String getBindDeviceUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/device/bind";
  }

  public static String getBindMessageCodeUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/mobile/bind/messageCode";
  }

  public static String getThirdPartyLoginUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/login/thirdParty";
  }

  public static String getPhotoUpdateUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/photo/update";
  }

  public static String getBaseUpdateUrl() {
    return com.zenvonix.cblib.common.utils.ApiUrls.baseUrl + "api/user/base/update";
  }
}
