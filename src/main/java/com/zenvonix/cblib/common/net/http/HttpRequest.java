package com.zenvonix.cblib.common.net.http;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Map;

/** Form requests whose JSON answer goes to an HttpCallback; HttpClient sends them. */
public class HttpRequest {

    public static void get(String url, HttpCallback<JSONObject> callback) {
        HttpClient.get(url, Collections.<String, String>emptyMap(), callback);
    }

    public static void get(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        HttpClient.get(url, params, callback);
    }

    public static void post(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        HttpClient.post(url, params, callback);
    }

    /** A POST, as the recommendation screen sends it. */
    public static void request(String url, Map<String, String> params, HttpCallback<JSONObject> callback) {
        HttpClient.post(url, params, callback);
    }
}
