/*
 * Handles the result of a like request for one product. Failure is only logged. Success marks the
 * product as collected in the activity's collectedMap, clears the activity's cache, then reports
 * the change with the id as a string.
 */
package com.zenvonix.me.ui.activity;

import android.util.Log;

import com.zenvonix.me.api.CollectionLoader;

class LikeProductCallback implements CollectionLoader.LoadListener {

    final SkinProductDetailActivity.ActivityJsInterface jsInterface;
    final int productId;

    LikeProductCallback(SkinProductDetailActivity.ActivityJsInterface jsInterface, int productId) {
        this.jsInterface = jsInterface;
        this.productId = productId;
    }

    @Override
    public void onFailure(Exception e) {
        Log.e(SkinProductDetailActivity.TAG, "onFailure: likeProduct:" + e.toString());
    }

    @Override
    public void onSuccess() {
        jsInterface.outer.collectedMap.put(productId, true);
        jsInterface.outer.clearCache();
        jsInterface.outer.notifyCollectChanged(true, String.valueOf(productId));
    }
}
