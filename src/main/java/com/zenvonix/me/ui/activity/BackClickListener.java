/*
 * Title-bar back handler for SkinProductDetailActivity that sends the click to onBackPressed, so
 * it behaves like the back key.
 */
package com.zenvonix.me.ui.activity;

import android.view.View;

/**
 * 返回点击事件
 */
class BackClickListener implements View.OnClickListener {
    final SkinProductDetailActivity outer;

    BackClickListener(SkinProductDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onClick(View view) {
        outer.onBackPressed();
    }
}
