/*
 * Builds and shows a fresh overflow popup on the user-post title bar when the more button is
 * tapped. It hides one of the first two menu items depending on whether the current user wrote the
 * post. UgcPostMenuListener then handles the selection through this listener's activity.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;

class UgcPostMoreClickListener implements View.OnClickListener {

    final UgcPostDetailActivity0 activity;

    UgcPostMoreClickListener(UgcPostDetailActivity0 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Without a loaded post there is no author to compare and no id to act on, so the tap is
        // only logged.
        if(activity.post == null) {
            Logger.error(activity.TAG,"mPostBean == null");
            return;
        }
        // Any earlier popup is dismissed first, so repeated taps never leave two menus on screen.
        if(activity.popupMenu != null) {
            activity.popupMenu.dismiss();
        }
        activity.popupMenu = new android.support.v7.widget.PopupMenu(activity.activity, activity.titleBar.getMenuView());
        activity.forceShowMenuIcon(activity.popupMenu);
        activity.popupMenu.getMenuInflater().inflate(com.zenvonix.skintouch.dsc.R.menu.menu_post, activity.popupMenu.getMenu());
        // The post's author may delete it, everyone else may only report it
        if (activity.post.getUserId() == GeneralUtil.getCurrentUserId()) {
            activity.popupMenu.getMenu().getItem(0).setVisible(false);
        } else {
            activity.popupMenu.getMenu().getItem(1).setVisible(false);
        }
        activity.popupMenu.setOnMenuItemClickListener(new UgcPostMenuListener(this));
        activity.popupMenu.show();
    }
}
