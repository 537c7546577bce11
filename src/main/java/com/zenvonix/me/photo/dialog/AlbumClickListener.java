/*
 * Album button handler: it dismisses the owner's dialog, then calls albumSelection on the listener
 * if one is set.
 */
package com.zenvonix.me.photo.dialog;

import android.view.View;

class AlbumClickListener implements View.OnClickListener {
    final PhotoSelectDialog owner;

    AlbumClickListener(PhotoSelectDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // dialog is assigned in show(), which also binds this handler, so it is set before any
        // click.
        owner.dialog.dismiss();
        if (null != owner.listener) {
            owner.listener.albumSelection();
        }
    }
}
