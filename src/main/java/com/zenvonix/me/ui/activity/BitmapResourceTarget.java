/*
 * Glide target that stores the loaded bitmap in the detail activity's defaultBitmap, which
 * ProductShareClickListener then passes as the share image; until it fires, that field keeps its
 * earlier value.
 */
package com.zenvonix.me.ui.activity;

import android.graphics.Bitmap;

/**
 * 图片加载目标适配器
 */
class BitmapResourceTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final SkinProductDetailActivity outer;

    BitmapResourceTarget(SkinProductDetailActivity activity) {
        outer = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
        outer.defaultBitmap = resource;
    }
}
