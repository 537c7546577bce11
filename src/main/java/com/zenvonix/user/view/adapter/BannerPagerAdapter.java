/*
 * Feeds a looping banner pager. It reports an effectively endless page count and maps each page
 * position back onto the banner list by remainder, inflating a fresh page whose image is loaded
 * from a resource URI built from the banner's image path.
 */
package com.zenvonix.user.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.widget.Banner.adapter.BannerPagerAdapterBase;
import com.zenvonix.user.R;
import com.zenvonix.user.model.bean.LoginBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter<T> extends BannerPagerAdapterBase {
    private Context context;
    private List<LoginBean.BannerBean<T>> banners = new ArrayList<>();

    public BannerPagerAdapter(Context context, List<LoginBean.BannerBean<T>> list) {
        this.banners = list;
        this.context = context;
    }

    // Practically endless so the banner keeps looping
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View createPageView(LayoutInflater layoutInflater, int position) {
        View page = LayoutInflater.from(this.context).inflate(R.layout.item_login_pager, null);
        ((SimpleDraweeView) page.findViewById(R.id.iv_image)).setImageURI(Uri.parse("res:///" + this.banners.get(position % this.banners.size()).getImagePath()));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object handed back is the page view itself, as isViewFromObject expects, so it can
        // be removed directly.
        container.removeView((View) object);
    }
}
