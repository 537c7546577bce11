/*
 * Shows each SkinProduct as one padded text row: brand and product name joined by a space. Both
 * names are chosen by the device configuration's language.
 */
package com.zenvonix.skintouch.ui.common.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvonix.cblib.common.model.SkinProduct;

import java.util.List;

/**
 * Recommended products: brand and product name, in the app's language (Chinese names in Chinese).
 */
public class ProductListAdapter extends DataListAdapter<SkinProduct> {
    private final Context context;

    public ProductListAdapter(Context context, List<SkinProduct> products) {
        this.context = context;
        if (products != null) {
            items.addAll(products);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only when it is a TextView; otherwise a new one is built.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // 12 dp in pixels, so at density 2.0 each side gets 24 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        SkinProduct product = items.get(position);
        boolean chinese = "zh".equals(context.getResources().getConfiguration().locale.getLanguage());
        String brand = chinese ? product.getBrandChineseName() : product.getBrandEnglishName();
        String name = chinese ? product.getProductChineseName() : product.getProductEnglishName();
        // A null part is dropped along with its space: brand "A" with a null name gives "A ", and
        // a null brand with name "B" gives "B".
        row.setText((brand == null ? "" : brand + " ") + (name == null ? "" : name));
        return row;
    }
}
