/*
 * Retry control: clicking asks SkinProductDetailActivity to check the network and load its content
 * again through checkNetworkAndLoad.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

class ProductRefreshClickListener implements View.OnClickListener {
    final SkinProductDetailActivity outer;

    ProductRefreshClickListener(SkinProductDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        outer.checkNetworkAndLoad();
    }
}
