package com.zenvonix.cblib.common.net.http;

/**
 * The record model's name for HttpClient's requests.
 */
public class HttpUtils extends HttpClient {
}
