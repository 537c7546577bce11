/*
 * Handles the server reply to a request that removes a skin product from the favourites, sent by
 * SkinProductFavouriteAdapter.toggleFavourite. On success it clears the product's flag and shows
 * the plain icon. On failure it only shows a network toast, so the flag and icon stay as they were
 * and the next tap sends the remove request again.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;

import org.json.JSONObject;

class FavouriteRemoveCallback implements ApiCallbacks.ErrorResultCallback<JSONObject> {

    final SkinProductFavouriteAdapter adapter;
    final SkinProduct product;
    /**
     * The like icon of the row that was tapped; onSuccess casts it to ImageView, so it must be
     * one.
     */
    final View view;

    FavouriteRemoveCallback(SkinProductFavouriteAdapter adapter, SkinProduct product, View view) {
        this.adapter = adapter;
        this.product = product;
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject result) {
        product.setFavourite(false);
        ((ImageView) view).setImageResource(R.drawable.dislike);
    }

    @Override
    public void onFailure(Throwable e, boolean isErrorServer) {
        AppUtils.showToastByResId(R.string.network_no_available);
    }
}
