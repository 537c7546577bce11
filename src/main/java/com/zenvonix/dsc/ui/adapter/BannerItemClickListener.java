/*
 * Forwards a tap on a banner image to the pager adapter's item listener, passing the banner id and
 * its wrapped list index; the tap is dropped when no listener is set.
 */
package com.zenvonix.dsc.ui.adapter;

import android.view.View;

import com.zenvonix.dsc.model.BannerBean;

class BannerItemClickListener implements View.OnClickListener {
    final BannerPagerAdapter owner;
    final BannerBean banner;
    final View view;
    final int position;
    BannerItemClickListener(BannerPagerAdapter owner,
                            BannerBean banner,
                            View view,
                            int position) {
        this.owner = owner;
        this.banner = banner;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(owner.listener != null){
            int type = banner.getPostTypeId();
            // The stored page root, not the tapped view, carries the post type tag to the
            // listener, which can read it back with getTag.
            this.view.setTag(type);
            owner.listener.onItemClick(this.view, banner.getId(), position);
        }
    }
}
