/*
 * Pager adapter for a post's images that keeps one page view per position in viewCache.
 * instantiateItem reuses the cached view or inflates a new one, rebinds its cover image and
 * attaches it to the container. destroyItem only detaches the view, so revisited pages reuse their
 * views. The constructor copies the image list, so later changes to the caller's list do not show
 * here.
 */
package com.zenvonix.dsc.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvonix.dsc.model.UgcImageBean;
import com.zenvonix.skintouch.dsc.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class UgcImagePagerAdapter extends PagerAdapter {

    private Context context;
    private List<UgcImageBean> images = new ArrayList<UgcImageBean>();
    private SparseArray<View> viewCache;

    public UgcImagePagerAdapter(Context context, List<UgcImageBean> images) {
        this.context = context;
        viewCache = new SparseArray<View>();
        if (images == null) {
            this.images = new ArrayList<UgcImageBean>();
        } else {
            this.images.clear();
            this.images.addAll(images);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view from the container but keeps it in viewCache, so a page's view
        // is inflated only once.
        container.removeView(viewCache.get(position));
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View convertView = viewCache.get(position);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_ugc_top_pager, container,
                    false);
            viewCache.put(position, convertView);
        }
        UgcImageBean bean = images.get(position);
        SimpleDraweeView draweeView = (SimpleDraweeView)convertView.findViewById(R.id.iv_pager_image);
        // The cover URI is set again on every instantiation, including for cached views.
        draweeView.setImageURI(Uri.parse(bean.getCover()));

        container.addView(convertView);
        return convertView;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as the key object, so an identity check is
        // enough.
        return view == o;
    }

}
