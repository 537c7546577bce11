/*
 * Click handler for SkinProductFragment2's product list. It records the tapped product on the
 * fragment, fills a bundle with its id, name, cache path, title and description, and starts
 * SkinProductDetailActivity for a result with the fragment's default request code.
 */
package com.zenvonix.me.discovery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.me.R;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.ui.activity.SkinProductDetailActivity;

class SkinProductItemClickListener implements ItemClickListener {
    final SkinProductFragment2 fragment;

    SkinProductItemClickListener(SkinProductFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int productId, int position) {
        // position indexes products directly, with no header offset, and the chosen product is
        // kept in the fragment's selectedProduct field.
        fragment.selectedProduct = fragment.products.get(position);
        if (fragment.selectedProduct != null) {
            Bundle bundle = new Bundle();
            bundle.putString("SkinId", "" + fragment.selectedProduct.getId());
            bundle.putString("SkinName", fragment.selectedProduct.getShowProductName());
            // Joining with an empty string turns a null cache path into the text "null".
            bundle.putString("key_cache_path", "" + fragment.selectedProduct.getCachePath());
            bundle.putString("title_middle_text", fragment.getString(R.string.skin_pro_detail));
            bundle.putBoolean("SkinProduct_like", true);

            // The sell point is shortened by limitLength. If the result is empty, brand and
            // product name are joined with no separator.
            String sellPoint = fragment.selectedProduct.getSellPoint();
            sellPoint = GeneralUtil.limitLength(sellPoint);
            if (TextUtils.isEmpty(sellPoint)) {
                sellPoint = fragment.selectedProduct.getShowBrandName() + fragment.selectedProduct.getShowProductName();
            }
            bundle.putString("SkinProductDesc", sellPoint);
            bundle.putString("key_image_url", fragment.selectedProduct.getPictureUrl());
            // The launch uses the fragment's cached activity and defaultRequestCode, so the
            // fragment must look for that code in its onActivityResult.
            AppUtils.startActivityForResult(fragment.activity, SkinProductDetailActivity.class, fragment.defaultRequestCode, bundle);
        }
    }
}
