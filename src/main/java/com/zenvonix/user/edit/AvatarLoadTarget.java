/*
 * Glide target that receives the downloaded avatar bitmap and writes it to the fragment's
 * avatarPath, giving SaveClickListener a local file to upload.
 */
package com.zenvonix.user.edit;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenvonix.cblib.common.utils.FileUtils;

class AvatarLoadTarget extends SimpleTarget<Bitmap> {
    final UserDataEditFragment owner;
    AvatarLoadTarget(UserDataEditFragment fragment){
        owner = fragment;
    }
    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // avatarPath is read when the bitmap arrives, and loadAvatar sets it before starting the
        // request.
        FileUtils.saveBitmap(resource, owner.avatarPath);
    }
}
