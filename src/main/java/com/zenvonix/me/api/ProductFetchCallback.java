package com.zenvonix.me.api;

import okhttp3.Call;

import org.json.JSONObject;

import com.zenvonix.cblib.callback.JsonObjectCallback;

class ProductFetchCallback extends JsonObjectCallback {
    final BannerLoader owner;

    ProductFetchCallback(BannerLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response, int id) {
        owner.parseBanners(response);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // This clears loading so fetchBanners can run again. On success parseBanners clears it
        // instead. A loader built without a view (as both product lists build it) tells no one.
        owner.loading = false;
        if (owner.view != null) {
            owner.view.onLoadFinished();
        }
    }
}
