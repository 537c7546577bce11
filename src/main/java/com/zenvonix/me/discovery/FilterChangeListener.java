/*
 * Turns the filter view's confirmed choices into query parameters on SkinProductFragment2 and
 * reloads its first page.
 */
package com.zenvonix.me.discovery;

import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.me.widget.FilterView;

class FilterChangeListener implements FilterView.OnFilterConfirmListener {
    final SkinProductFragment2 fragment;
    FilterChangeListener(SkinProductFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterConfirm(String product, String effect, String price, String skin) {
        fragment.params.put("productType", product);
        fragment.params.put("effect", effect);
        fragment.params.put("forSkin", skin);
        // price is either "min" or "min-max"
        if (!StringUtils.isBlank(price)) {
            // "80-200" sets minPrice 80 and maxPrice 200. "80" sets minPrice 80 and removes
            // maxPrice. A value with three or more parts, such as "1-2-3", leaves both price keys
            // as they were.
            String[] prices = price.split("-");
            if (prices.length == 1) {
                fragment.params.put("minPrice", prices[0]);
                fragment.params.remove("maxPrice");
            } else if (prices.length == 2) {
                fragment.params.put("minPrice", prices[0]);
                fragment.params.put("maxPrice", prices[1]);
            }
        } else {
            fragment.params.remove("minPrice");
            fragment.params.remove("maxPrice");
        }
        // Runs after every confirm, so the new parameters always take effect from page one.
        fragment.loadFirstPage();
    }
}
