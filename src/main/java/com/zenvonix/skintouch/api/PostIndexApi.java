/*
 * Builds the post index URL from ApiUrls.baseUrl, which is read on each call.
 */
package com.zenvonix.skintouch.api;

import com.zenvonix.cblib.common.utils.ApiUrls;

public class PostIndexApi {

    public static String getPostIndexUrl() {
        return ApiUrls.baseUrl + "api/post/rfAndIpl/postIndex";
    }

}
