// Stand-in for zhy okhttputils (com.zhy.http.okhttp.builder.GetBuilder): a GET with the params as its query.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(urlWithParams()).get().build();
    }
}
