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
        // A previous popup is dismissed first, so only one menu is open at a time.
        if (activity.itemAnimator != null) {
            activity.itemAnimator.dismiss();
        }
        activity.itemAnimator = new android.support.v7.widget.PopupMenu(activity.activity2, activity.titleBar20.getMenuView());
        activity.forceShowMenuIcon(activity.itemAnimator);
        activity.itemAnimator.getMenuInflater().inflate(R.menu.menu_post, activity.itemAnimator.getMenu());
        // Item 1 of menu_post, delete, is always hidden here, leaving only report.
        activity.itemAnimator.getMenu().getItem(1).setVisible(false);
        activity.itemAnimator.setOnMenuItemClickListener(new PgcPostMenuListener(this));
        activity.itemAnimator.show();
    }
}
