/*
 * Static helpers that build a GET or a form POST with okhttp-utils from an HttpRequest's URL,
 * parameters and, for POST, files. Each helper executes the request and routes the JSON result or
 * error through GetCallback or PostCallback to the caller's ErrorResultCallback.
 */
package com.zenvonix.cblib.common.net;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import com.zenvonix.cblib.callback.ApiCallbacks.ErrorResultCallback;
import com.zenvonix.cblib.common.net.request.HttpRequest;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtil {

    /**
     * 发送GET请求
     */
    public static void get(HttpRequest request, ErrorResultCallback<JSONObject> callback) {

        // A null request returns at once, so the callback receives neither onSuccess nor
        // onFailure.
        if (request == null) {
            return;
        }

        GetBuilder get = OkHttpUtils.get().url(request.getUrl());
        Map<String, String> params = request.getParams();
        // A null parameter map is skipped and the bare URL is requested; the key/value pairs are
        // added to the GET request.
        if(params != null){
            for (String key : params.keySet()) {
                get.addParams(key, params.get(key));
            }
        }
        RequestCall requestCall = get.build();

        requestCall.execute(new GetCallback(callback));
    }

    /**
     * 发送POST请求
     */
    public static void post(HttpRequest request, ErrorResultCallback<JSONObject> callback) {

        if (request == null) {
            return;
        }

        PostFormBuilder post = OkHttpUtils.post().url(request.getUrl());
        Map<String, String> params = request.getParams();
        if (params != null) {
            for (String key : params.keySet()) {
                post.addParams(key, params.get(key));
            }
        }
        Map<String, File> fileMap = request.getFiles();
        if (fileMap != null) {
            for (String key : fileMap.keySet()) {
                // The map key serves as both the form field name and the uploaded file name. For
                // example, key "avatar" sends a part named avatar with filename avatar, whatever
                // the file on disk is called.
                post.addFile(key, key, fileMap.get(key));
            }
        }
        RequestCall requestCall = post.build();

        requestCall.execute(new PostCallback(callback));
    }

}
