/*
 * Handles a click on the UGC post menu. After closing the popup, it offers deletion when the
 * post's user id equals the current user's id, and a report otherwise.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;

class UgcPostMenuClickListener implements View.OnClickListener {

    final UgcPostDetailActivity activity;

    UgcPostMenuClickListener(UgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopupMenu();
        if(activity.postBean.getUserId()==GeneralUtil.getCurrentUserId()){
            activity.confirmDeletePost();
        }else{
            activity.reportPost();
        }
    }
}
