/*
 * Click handler for the comment list footer that passes a more-comments request to the owning
 * UgcCommentAdapter's listener, if one is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class CommentMoreClickListener implements View.OnClickListener {
    final UgcCommentAdapter owner;

    CommentMoreClickListener(UgcCommentAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            owner.listener.onMoreClick();
        }
    }
}
