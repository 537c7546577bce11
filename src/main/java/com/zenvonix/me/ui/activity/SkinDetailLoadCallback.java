/*
 * Handles the product detail request for SkinProductDetailActivity. The first object of a
 * non-empty array is cached in AppPrefs under post_detail_cache plus skinId. It is then parsed in
 * full if no detailJson is held yet, or else used only to refresh the collect state. A null or
 * empty array does nothing, and a failure logs, calls handleWebType and shows the error view.
 */
package com.zenvonix.me.ui.activity;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.Logger;

class SkinDetailLoadCallback implements ApiCallbacks.ErrorResultCallback<JSONArray> {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailLoadCallback(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onSuccess(JSONArray data) {
        if (null != data && data.length() > 0) {
            try {
                JSONObject jsonTmp = data.getJSONObject(0);
                AppPrefs.saveString("post_detail_cache" + skinDetailActivity.skinId, jsonTmp.toString());
                if (null == skinDetailActivity.detailJson) {
                    skinDetailActivity.parseDetail(jsonTmp);
                } else {
                    // A currentUserHasCollect above 0 counts as collected: 1 gives liked true,
                    // while 0 or a missing key gives false. initialLike records this starting
                    // value.
                    skinDetailActivity.liked = jsonTmp.optInt("currentUserHasCollect") > 0;
                    skinDetailActivity.initialLike = skinDetailActivity.liked;
                    skinDetailActivity.refreshCollectIcons();
                }
            } catch (Exception e) {
                Logger.error(SkinProductDetailActivity.TAG, e.toString());
            }
        }
    }

    @Override
    public void onFailure(Throwable t, boolean onlyMsg) {
        Logger.error(SkinProductDetailActivity.TAG, t.toString());

        skinDetailActivity.handleWebType(skinDetailActivity.intent, skinDetailActivity.webType);

        skinDetailActivity.showErrorView();
    }

}
