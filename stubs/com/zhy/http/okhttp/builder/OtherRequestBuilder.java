// Stand-in for zhy okhttputils (com.zhy.http.okhttp.builder.OtherRequestBuilder): DELETE and other methods.
package com.zhy.http.okhttp.builder;

import okhttp3.FormBody;
import okhttp3.Request;

public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {
    private final String method;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (java.util.Map.Entry<String, String> p : params.entrySet()) form.add(p.getKey(), p.getValue());
        // Params become the body here; the library uses requestBody instead.
        return builder.url(url).method(method, form.build()).build();
    }
}
