/*
 * Handles the server's answer to a comment-delete request for the detail activity it was built
 * with. On success it closes the activity's comment dialog if that dialog is showing, takes the
 * comment with the stored id out of the activity's list and redraws the adapter. On error it shows
 * a network toast and logs the code.
 */
package com.zenvonix.dsc.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.dsc.model.PostCommentBean;
import com.zenvonix.skintouch.dsc.R;

class CommentDeleteCallback implements ApiCallbacks.ResultCallback<Boolean> {

    final UgcPostDetailActivity0 activity;
    final int commentId;

    CommentDeleteCallback(UgcPostDetailActivity0 activity, int commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onSuccess(Boolean result) {
        Logger.debug(((CommonActivity) activity).TAG, "deleteComment success!");
        if (activity.commentDialog != null && activity.commentDialog.isAdded()) {
            activity.commentDialog.dismiss();
        }
        // The list removes an entry through PostCommentBean.equals. A bean that carries only this
        // id therefore removes a comment only if equals matches on the id.
        PostCommentBean bean = new PostCommentBean();
        bean.setId(commentId);
        activity.comments.remove(bean);
        // A full refresh is used because the index of the removed comment is not known here.
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(int errorCode) {
        activity.showToast(R.string.network_no_available);
        Logger.error(((CommonActivity) activity).TAG, "deleteComment onError ,errorCode:" + errorCode);
    }
}
