/*
 * Reports a tap on a favourite product row to SkinProductFavouriteAdapter's ItemClickListener,
 * with the product id cast to int and the position captured at bind time.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.common.model.SkinProduct;

class SkinProductItemClickListener implements View.OnClickListener {
    final SkinProductFavouriteAdapter adapter;
    final SkinProduct product;
    final int position;

    SkinProductItemClickListener(SkinProductFavouriteAdapter adapter, SkinProduct product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(v, (int) product.getId(), position);
        }
    }
}
