/*
 * Glide target that writes a downloaded bitmap to LoginUtils.avatarPath, which is read when the
 * bitmap arrives and which only saveDefaultAvatar sets.
 */
package com.zenvonix.user.util;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvonix.cblib.common.utils.FileUtils;

final class AvatarTarget extends SimpleTarget<Bitmap> {

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        FileUtils.saveBitmap(resource, LoginUtils.avatarPath);
    }
}
