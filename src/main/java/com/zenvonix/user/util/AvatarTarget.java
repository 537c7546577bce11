package com.zenvonix.user.util;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.zenvonix.cblib.common.utils.FileUtils;

/**
 * Writes each delivered bitmap to LoginUtils.avatarPath, which saveDefaultAvatar sets.
 */
final class AvatarTarget extends g<Bitmap> {

    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
        FileUtils.saveBitmap(resource, LoginUtils.avatarPath);
    }
}
