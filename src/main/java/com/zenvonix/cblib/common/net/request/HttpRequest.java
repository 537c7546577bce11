package com.zenvonix.cblib.common.net.request;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/** A request for HttpUtil: its URL, its form parameters and the files it uploads. */
public class HttpRequest {
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();

    public HttpRequest(String url) {
        this.url = url;
    }

    /** A File is uploaded under the key; any other value is sent as its text. */
    public HttpRequest addParam(String key, Object value) {
        if (value instanceof File) {
            files.put(key, (File) value);
        } else {
            params.put(key, String.valueOf(value));
        }
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
