/*
 * Handles a two-button dialog for UgcPostDetailActivity. Only the left button acts: it asks the
 * detail presenter to delete the current post, passing the post id as a string.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.dialog.TwoButtonDialog;

class ShareActionCallback implements TwoButtonDialog.ButtonCallback {

    final UgcPostDetailActivity activity;

    ShareActionCallback(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onLeft() {
        activity.detailPresenter.deleteUgcPost((new StringBuilder()).append("").append(activity.postBean.getId()).toString());
    }

    @Override
    public void onRight() {
    }
}
