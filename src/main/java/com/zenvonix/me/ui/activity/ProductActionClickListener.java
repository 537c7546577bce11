/*
 * Sends the collect click on the product detail screen to SkinProductDetailActivity.collectByType.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

/**
 * 收藏点击事件
 */
class ProductActionClickListener implements View.OnClickListener{
    final SkinProductDetailActivity outer;

    ProductActionClickListener(SkinProductDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        outer.collectByType();
    }
}
