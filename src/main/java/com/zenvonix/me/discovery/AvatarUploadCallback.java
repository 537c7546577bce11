/*
 * Receives the result of MineFragment.uploadPicture. On success it stores the returned URL on the
 * user, shows it in both image views and saves the user. On error it shows the network message.
 * Both paths clear uploading, so another upload can start.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.me.R;
import com.zenvonix.me.util.ImageLoader;

class AvatarUploadCallback implements ApiCallbacks.ResultCallback<String> {

    final MineFragment owner;
    AvatarUploadCallback(MineFragment fragment){
        owner = fragment;
    }

    @Override
    public void onSuccess(String cosAvatolUrl) {
        owner.showToast(owner.getString(R.string.update_success));
        owner.user.setAvatarUrl(cosAvatolUrl);
        owner.photoImage.setImageURI(cosAvatolUrl);
        owner.avatarImage.setAspectRatio(1f / 0.3f);
        ImageLoader.loadImage(owner.avatarImage, owner.user.getAvatarUrl());

        owner.updateUserInfo(owner.user);
        owner.uploading = false;
    }

    @Override
    public void onError(int errorType) {
        owner.showNetworkUnavailable();
        owner.uploading = false;
    }
}
