/*
 * Handles the paged history response for SkinProductFragment. It pulls the "result" array, parses
 * it with Gson into a list of SkinProduct, and hands the list to the first-page or load-more path
 * depending on the fragment's loadingMore flag.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.callback.ApiCallbacks.ResultCallback;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.mirror.util.LogUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class SkinProductListCallback implements ResultCallback<JSONObject> {
    final SkinProductFragment fragment;
    SkinProductListCallback(SkinProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject success) {
        List<SkinProduct> collectionSkinProducts;
        // optJSONArray yields null when "result" is missing or not an array. Parsing "[]" in that
        // case gives an empty list, which onLoadSuccess treats as no more data.
        JSONArray result = success.optJSONArray("result");
        Gson gson = new Gson();
        Type postType = new SkinProductListTypeToken(this).getType();
        collectionSkinProducts = gson.fromJson(result == null ? "[]" : result.toString(), postType);
        if (fragment.loadingMore) {
            fragment.onLoadSuccess(collectionSkinProducts);
        } else {
            fragment.showContent(collectionSkinProducts);
        }
    }

    @Override
    public void onError(int errorCode) {
        // Logs under the fragment's runtime class name inherited from its base.
        LogUtils.logError(fragment.tag, "getSkinProductList error:" + errorCode);
        // A failed further page goes to the base class's refresh error handling; a failed first
        // page shows the loading error state.
        if (fragment.loadingMore) {
            fragment.onRefreshNetworkError();
        } else {
            fragment.showLoadingError();
        }
    }
}
