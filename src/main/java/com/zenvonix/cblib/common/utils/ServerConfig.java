package com.zenvonix.cblib.common.utils;

/** The server the community and IPL APIs address: the app's base URL. */
public class ServerConfig {
    public static String baseUrl = ApiUrls.baseUrl;
}
