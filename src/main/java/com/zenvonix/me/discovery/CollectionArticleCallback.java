/*
 * Receives the collected-articles response, parses it with Gson into a CollectionArticleMode, and
 * hands it to the fragment. The fragment's loadingMore flag decides whether the result is appended
 * as a further page or shown as the first page.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.me.model.CollectionArticleMode;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

class CollectionArticleCallback implements ResultCallback<JSONObject> {
    final CollectionArticleFragment fragment;
    CollectionArticleCallback(CollectionArticleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject success) {
        CollectionArticleMode collectionArticleMode;
        Gson gson = new Gson();
        // The anonymous-style TypeToken subclass carries the generic type CollectionArticleMode
        // for Gson.
        Type postType = new CollectionArticleTypeToken(this).getType();
        collectionArticleMode = gson.fromJson(success.toString(), postType);
        if (fragment.loadingMore) {
            fragment.onLoadSuccess(collectionArticleMode);
        } else {
            fragment.showContent(collectionArticleMode);
        }
    }

    @Override
    public void onError(int errorCode) {
        if (fragment.loadingMore) {
            fragment.onRefreshNetworkError();
        } else {
            // On a first-page failure the header count is reset to 0 before the error state is
            // shown.
            fragment.updateCount(0);
            fragment.showLoadingError();
        }
    }
}
