/*
 * Reports a tap on a banner page's extra control to the pager adapter's listener, using -1 for
 * both id and position to mark that no particular banner was chosen.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

class BannerMoreClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    final View view;
    BannerMoreClickListener(BannerPagerAdapter owner,
                            View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemClick(view, -1, -1);
    }
}
