/*
 * Cancel button handler: it dismisses the owner's dialog, then calls cancel on the listener if one
 * is set.
 */
package com.zenvonix.me.photo.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final PhotoSelectDialog owner;
    CancelClickListener(PhotoSelectDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the dialog is closed even when no listener is set.
        owner.dialog.dismiss();
        if (null != owner.listener) {
            owner.listener.cancel();
        }
    }
}
