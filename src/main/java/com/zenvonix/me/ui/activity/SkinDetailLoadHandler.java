/*
 * Loads the same detail data through a JsonArrayCallback. The first object of a non-empty array is
 * always parsed, and its currentUserHasCollect flag sets liked and initialLike before the icons
 * are redrawn. A null or empty array, an exception while parsing and a request error all end in
 * showErrorView; only the request error calls handleWebType first.
 */
package com.zenvonix.me.ui.activity;

import okhttp3.Call;

import com.zenvonix.cblib.callback.JsonArrayCallback;
import com.zenvonix.cblib.common.utils.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class SkinDetailLoadHandler extends JsonArrayCallback {

    final SkinProductDetailActivity skinDetailActivity;

    SkinDetailLoadHandler(SkinProductDetailActivity activity) {
        this.skinDetailActivity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.error(SkinProductDetailActivity.TAG, e.toString());

        skinDetailActivity.handleWebType(skinDetailActivity.intent, skinDetailActivity.webType);

        skinDetailActivity.showErrorView();
    }

    @Override
    public void onResponse(JSONArray jsonArray, int id) {
        if (null != jsonArray && jsonArray.length() > 0) {
            try {
                JSONObject jsonTmp = jsonArray.getJSONObject(0);
                // parseDetail runs before liked is set, so an exception thrown there skips the
                // collect-state update and goes straight to the error view.
                skinDetailActivity.parseDetail(jsonTmp);
                skinDetailActivity.liked = jsonTmp.optInt("currentUserHasCollect") > 0;
                skinDetailActivity.initialLike = skinDetailActivity.liked;
                skinDetailActivity.refreshCollectIcons();
            } catch (Exception e) {
                skinDetailActivity.showErrorView();
                Logger.error(SkinProductDetailActivity.TAG, e.toString());
            }
        } else {
            Logger.error(SkinProductDetailActivity.TAG, "loadJsonResult null");
            skinDetailActivity.showErrorView();
        }
    }

}
