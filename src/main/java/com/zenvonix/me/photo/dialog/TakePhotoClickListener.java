/*
 * Take-photo button handler: it dismisses the owner's dialog, then calls takePhoto on the listener
 * if one is set.
 */
package com.zenvonix.me.photo.dialog;

import android.view.View;

class TakePhotoClickListener implements View.OnClickListener {
    final PhotoSelectDialog owner;
    TakePhotoClickListener(PhotoSelectDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // The dialog is closed before the listener runs, so it is already dismissed when the
        // camera flow starts.
        owner.dialog.dismiss();
        if (null != owner.listener) {
            owner.listener.takePhoto();
        }
    }
}
