/*
 * Glide target that stores the loaded bitmap on the activity as its share image instead of drawing
 * it anywhere.
 */
package com.zenvonix.dsc.ui.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

class CoverBitmapTarget extends SimpleTarget<Bitmap> {
    final DscPostBaseActivity activity;

    CoverBitmapTarget(DscPostBaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // Until this runs, shareBitmap keeps whatever value it had before.
        activity.shareBitmap = resource;
    }
}
