/*
 * Posts a userId, type "0" and the stored item id to either the like or the dislike URL through
 * HttpRequester. PostResultListener then reports the outcome to the listener saved in callback.
 * loadLatestItems targets the like URL and loadItems the dislike URL.
 */
package com.zenvonix.me.api;

import java.util.HashMap;

import com.zenvonix.cblib.common.net.http.HttpRequester;
import com.zenvonix.cblib.common.utils.ApiUrls;
import com.zenvonix.cblib.common.utils.GeneralUtil;

public class CollectionLoader {
    private String itemId = "";
    String simpleTag;

    /**
     * Each load call overwrites this, and it is read only when the reply arrives, so overlapping
     * calls both report to the latest listener.
     */
    LoadListener callback;

    public CollectionLoader() {
        super();
        simpleTag = CollectionLoader.class.getSimpleName();
    }

    public CollectionLoader(String itemId) {
        this();
        this.itemId = itemId;
    }

    private HashMap<String, String> buildParams(String itemId) {
        HashMap<String, String> params = new HashMap();
        // The user id is read from GeneralUtil at each call, not at construction.
        params.put("userId", "" + GeneralUtil.getCurrentUserId());
        params.put("type", "0");
        params.put("id", itemId);
        return params;
    }

    public void loadLatestItems(LoadListener listener) {
        this.callback = listener;
        this.postRequest(ApiUrls.getLikeUrl(), this.buildParams(this.itemId));
    }

    public void loadItems(LoadListener listener) {
        this.callback= listener;
        this.postRequest(ApiUrls.getDislikeUrl(), this.buildParams(this.itemId));
    }

    private void postRequest(String urlString, HashMap<String, String> params) {
        HttpRequester.post(urlString, params, new PostResultListener(this));
    }

    public interface LoadListener {
        void onSuccess();

        void onFailure(Exception e);
    }
}
