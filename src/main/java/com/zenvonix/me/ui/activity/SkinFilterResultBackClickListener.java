/*
 * Back handler on the filter results screen. It returns the current filter state to the skin
 * filter screen before finishing. The skin, effect and product type lists, plus the price and its
 * bounds, go into an intent that is set as the result with code 100.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;

class SkinFilterResultBackClickListener implements View.OnClickListener{
    final SkinFilterResultActivity activity;

    SkinFilterResultBackClickListener(SkinFilterResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, SkinFilterActivity.class);
        intent.putParcelableArrayListExtra("skin", activity.skinList);
        intent.putParcelableArrayListExtra("effect", activity.effectList);
        intent.putParcelableArrayListExtra("product_type", activity.productTypeList);
        intent.putExtra("price", activity.price);
        intent.putExtra("min_price", activity.minPrice);
        intent.putExtra("max_price", activity.maxPrice);
        // The result has to be set before finish, or the calling screen does not receive it.
        activity.setResult(100, intent);
        activity.finish();
    }
}
