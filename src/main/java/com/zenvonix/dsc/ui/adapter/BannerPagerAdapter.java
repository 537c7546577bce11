/*
 * Supplies pages for an endlessly scrolling banner pager: it reports an effectively unbounded page
 * count and maps each page number back onto the banner list by remainder. Each page is a freshly
 * inflated layout showing one banner cover. The image and the side control get listener objects
 * that call back into the shared listener field.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listener.OnItemClickListener;
import com.zenvonix.cblib.common.widget.Banner.adapter.BannerPagerAdapterBase;
import com.zenvonix.dsc.model.BannerBean;
import com.zenvonix.skintouch.dsc.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends BannerPagerAdapterBase {
    private Context context;
    private List<BannerBean> banners = new ArrayList<BannerBean>();
    /**
     * Package-visible so the click listener classes can reach it through their owner reference.
     */
    OnItemClickListener listener;

    public BannerPagerAdapter(Context context, List<BannerBean> banners, OnItemClickListener listener) {
        // A null list becomes an empty one, so getView returns a blank page instead of failing.
        if (banners == null) {
            this.banners = new ArrayList<BannerBean>();
        } else {
            this.banners = banners;
        }
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages let the user keep swiping in one direction, while getView wraps
        // each page number onto the real list.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Compares by identity, treating the page object as the View itself, the same assumption
        // destroyItem makes when it casts the object.
        return (view == obj);
    }

    @Override
    public View getView(LayoutInflater layoutInflater, final int j) {
        if (banners == null || banners.size() == 0) {
            return new View(context);
        }
        // the page count is unbounded, so wrap the position onto the banner list
        final int index = j % banners.size();
        // With three banners, page 7 gives 7 % 3 = 1, the second banner.
        final BannerBean banner = banners.get(index);
        View v = LayoutInflater.from(context).inflate(R.layout.item_ugc_top_pager, null);
        final SimpleDraweeView image = (SimpleDraweeView) v.findViewById(R.id.iv_pager_image);
        final View market = v.findViewById(R.id.tv_market);
        image.setImageURI(banner.getCover());
        image.setOnClickListener(new BannerItemClickListener(this, banner, v, index));
        market.setOnClickListener(new BannerMoreClickListener(this, v));
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
