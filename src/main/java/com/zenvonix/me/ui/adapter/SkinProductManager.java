/*
 * Stores a context, the product list it is given and a BannerLoader built with a null argument,
 * and defines no methods. context, tag and enabled are private and not read in this class;
 * products and manager are package-private.
 */
package com.zenvonix.me.ui.adapter;

import android.content.Context;

import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.me.api.BannerLoader;

import java.util.List;

public class SkinProductManager {
    private Context context;
    List<SkinProduct> products;

    private String tag = SkinProductManager.class.getSimpleName();
    private boolean enabled = true;

    BannerLoader manager;

    public SkinProductManager(Context context, List<SkinProduct> dataList) {
        this.context = context;

        this.products = dataList;
        manager = new BannerLoader(null);
    }
}
