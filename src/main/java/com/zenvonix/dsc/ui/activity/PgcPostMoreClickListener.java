/*
 * Builds and shows a fresh overflow popup menu on the article detail title bar each time the more
 * button is tapped.
 */
package com.zenvonix.dsc.ui.activity;

import android.view.View;

import com.zenvonix.skintouch.dsc.R;

class PgcPostMoreClickListener implements View.OnClickListener {

    final PgcPostDetailActivity activity;

    PgcPostMoreClickListener(PgcPostDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any earlier popup is dismissed first, so repeated taps never leave two menus on screen.
        if (activity.popupMenu != null) {
            activity.popupMenu.dismiss();
        }
        activity.popupMenu = new android.support.v7.widget.PopupMenu(activity.currentActivity, activity.titleBar.getMenuView());
        // The icons are forced to show before inflating, on the new popup instance.
        activity.forceShowMenuIcon(activity.popupMenu);
        activity.popupMenu.getMenuInflater().inflate(R.menu.menu_post, activity.popupMenu.getMenu());
        // The second item is always hidden here, so only the rest of menu_post can be chosen on
        // this screen.
        activity.popupMenu.getMenu().getItem(1).setVisible(false);
        activity.popupMenu.setOnMenuItemClickListener(new PgcPostMenuListener(this));
        activity.popupMenu.show();
    }
}
