/*
 * Forwards a tap on a skin product row to the owning adapter's listener, passing the product id
 * cast to int and the row position; with no listener set, the tap is ignored.
 */
package com.zenvonix.me.ui.adapter;

import android.view.View;

import com.zenvonix.cblib.common.model.SkinProduct;

class SkinProductClickListener implements View.OnClickListener {

    final SkinProductListAdapter owner;
    final SkinProduct product;
    final int position;

    SkinProductClickListener(SkinProductListAdapter owner, SkinProduct product, int position){
        this.owner = owner;
        this.product = product;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(v, (int)product.getId(), position);
        }
    }
}
