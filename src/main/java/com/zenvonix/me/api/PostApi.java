/*
 * Posts a user id and an item id, as the user and index form fields, to one of two index URLs.
 * BooleanResultCallback turns the reply into true or false. submitIndex and submitIndexAlt differ
 * only in the URL they pass to submitIndexDefault.
 */
package com.zenvonix.me.api;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 我模块API接口(post协议)
 */

public class PostApi {
    private final String keyPostTitle = "key_post_title";
    private final String keyPostList = "key_post_list";

    /**
     * 提交推文点击索引
     * @param itemId 推文id
     * @param callback 提交结果
     */
    public void submitIndex(String itemId, final ApiCallbacks.ErrorResultCallback<Boolean> callback){
        this.submitIndexDefault(ApiUrls.getSubmitIndexUrl(), itemId, callback);
    }

    /**
     * 提交推文点击索引
     * @param itemId 推文id
     * @param callback 提交结果
     */
    public void submitIndexAlt(String itemId, final ApiCallbacks.ErrorResultCallback<Boolean> callback){
        this.submitIndexDefault(ApiUrls.getSubmitIndexAltUrl(), itemId, callback);
    }

    public void submitIndexDefault(String url, String itemId, final ApiCallbacks.ErrorResultCallback<Boolean> callback) {
        // No null check on callback is made here because BooleanResultCallback checks it before
        // each call, so the request is sent either way.
        OkHttpUtils.post()
                .url(url)
                .addParams("user", String.valueOf(GeneralUtil.getCurrentUserId()))
                .addParams("index", itemId)
                .build()
                .execute(new BooleanResultCallback(PostApi.this, callback));
    }
}
