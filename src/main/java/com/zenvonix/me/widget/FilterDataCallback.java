/*
 * Declares the callbacks a loader can use to report that a load has begun, its banner list, its
 * skin-product list, and that the load has ended.
 */
package com.zenvonix.me.widget;

import com.zenvonix.cblib.common.model.BannerItem;
import com.zenvonix.cblib.common.model.SkinProduct;

import java.util.List;

public interface FilterDataCallback {

    public void onLoadStarted();

    public void onBannersLoaded(List<BannerItem> banners);

    public void onSkinProductsLoaded(List<SkinProduct> datas);

    public void onLoadFinished();
}
