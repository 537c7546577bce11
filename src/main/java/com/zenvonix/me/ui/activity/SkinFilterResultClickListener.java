/*
 * Opens the filter results screen for a result with request code 100. It passes the selected skin,
 * product type and effect lists, the price filter, the currency and the price bounds.
 */
package com.zenvonix.me.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.zenvonix.cblib.common.utils.AppUtils;

import java.util.ArrayList;

class SkinFilterResultClickListener implements View.OnClickListener{
    final SkinFilterActivity activity;

    SkinFilterResultClickListener(SkinFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The raw ArrayList casts require the activity's lists to be ArrayList instances; any
        // other List type throws ClassCastException.
        bundle.putParcelableArrayList("skin", (ArrayList) activity.skinList);
        bundle.putParcelableArrayList("product_type", (ArrayList) activity.productTypeList);
        bundle.putParcelableArrayList("effect", (ArrayList) activity.effectList);
        bundle.putParcelable("price", activity.priceFilter);
        bundle.putString("currency", activity.currency);
        bundle.putInt("min_price", activity.minPrice);
        bundle.putInt("max_price", activity.maxPrice);
        // Request code 100 matches the result code set by the results screen's back handler, which
        // uses the same keys for the lists and the price bounds.
        AppUtils.startActivityForResult(activity, SkinFilterResultActivity.class, 100, bundle);
    }
}
