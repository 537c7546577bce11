package com.zenvonix.user.edit;

import android.graphics.Bitmap;

import com.bumptech.glide.request.a.c_2;
import com.bumptech.glide.request.b.g;
import com.zenvonix.cblib.common.utils.FileUtils;

class AvatarLoadTarget extends g<Bitmap> {
    final UserDataEditFragment owner;
    AvatarLoadTarget(UserDataEditFragment fragment){
        owner = fragment;
    }
    /**
     * Reads owner.avatarPath at delivery time, so the bitmap lands at the path loadAvatar set.
     */
    @Override
    public void onResourceReady(Bitmap resource, c_2<? super Bitmap> glideAnimation) {
        FileUtils.saveBitmap(resource, owner.avatarPath);
    }
}
