/*
 * Sends taps on a favourite row's like area to SkinProductFavouriteAdapter.toggleFavourite, along
 * with the holder's like icon so the network callback can redraw it.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.zenvonix.cblib.common.model.SkinProduct;

class FavouriteClickListener implements View.OnClickListener {

    final SkinProductFavouriteAdapter adapter;
    final SkinProduct product;
    final SkinProductFavouriteAdapter.FavouriteViewHolder holder;

    FavouriteClickListener(SkinProductFavouriteAdapter adapter, SkinProduct product, SkinProductFavouriteAdapter.FavouriteViewHolder holder) {
        this.adapter = adapter;
        this.product = product;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter attaches this listener to the holder's likeContainer, which is a
        // RelativeLayout, so taps from that container pass this check.
        if (v instanceof RelativeLayout) {
            adapter.toggleFavourite(product, holder.likeImage);
        }
    }
}
