/*
 * Builds the product filter screen from ModelUtil's skin, product-type and effect entries, each
 * shown in its own grid. Every grid tap and every slider change rebuilds the whole tag row through
 * showTags. The title bar's sub-menu, the tag row and the price slider report to their own
 * listener classes, which work on this screen's lists, price filter and bounds. When the result
 * screen returns with code 100, the lists and price filter are replaced with its copies, and the
 * grids are rebound to them.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.cblib.common.widget.Flow.FlowLayout;
import com.zenvonix.cblib.common.widget.seekView.RangeSeekView;
import com.zenvonix.me.R;
import com.zenvonix.me.model.ModelUtil;
import com.zenvonix.me.widget.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Product filter: skin type and product type (one each), effects (several) and a price range. The
 * choices show as tags above; the title bar's menu opens the matching products.
 */
public class SkinFilterActivity extends CommonActivity {
    static final String TAG = "SkinFilterActivity";

    ArrayList<FilterMode> skinList;
    ArrayList<FilterMode> productTypeList;
    ArrayList<FilterMode> effectList;
    /**
     * Starts as an unselected 0–0 price filter, so showTags always has a price entry to add.
     */
    FilterMode priceFilter = FilterMode.createPriceFilter(0, 0, false);
    /**
     * Read once, when the screen is made; applyPriceRange puts it after every price label.
     */
    String currency = ModelUtil.getCurrency();
    /**
     * The slider's bounds, set by applyPriceRange or by the result screen, next to the price
     * filter that shows them.
     */
    int minPrice;
    int maxPrice;
    BaseAdapter skinAdapter;
    BaseAdapter productTypeAdapter;
    BaseAdapter effectAdapter;
    RangeSeekView priceRangeView;
    private FlowLayout tagLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_filter_me;
    }

    @Override
    protected void initListeners() {
        tagLayout = (FlowLayout) findViewById(R.id.fl_filter);
        priceRangeView = (RangeSeekView) findViewById(R.id.rsv_price);
    }

    @Override
    protected void initData2() {
        titleBar.setSubMenuOnClickListener(new SkinFilterResultClickListener(this));
        tagLayout.setUpdateListener(new SkinFilterFlowListener(this));
        priceRangeView.setRangeSeekListener(new SkinFilterRangeListener(this));
    }

    /**
     * The lists must be built before bind and showTags, because both read them.
     */
    @Override
    protected void loadData() {
        skinList = modes(ModelUtil.getSkinData());
        productTypeList = modes(ModelUtil.getTypeData());
        effectList = modes(ModelUtil.getEffectData());
        skinAdapter = bind(R.id.gv_skin, skinList, true);
        productTypeAdapter = bind(R.id.gv_product_type, productTypeList, true);
        effectAdapter = bind(R.id.gv_effect, effectList, false);
        showTags();
    }

    /**
     * Each entity's value becomes the filter's key, and its label becomes the filter's name.
     */
    private static ArrayList<FilterMode> modes(List<FilterEntity> entities) {
        ArrayList<FilterMode> modes = new ArrayList<>();
        for (FilterEntity entity : entities) {
            FilterMode mode = new FilterMode();
            mode.setKey(entity.getValue());
            mode.setName(entity.getLabel());
            modes.add(mode);
        }
        return modes;
    }

    /** A grid of the filters; a tap selects one (single) or toggles it. */
    private BaseAdapter bind(int gridId, final List<FilterMode> modes, final boolean single) {
        GridView grid = (GridView) findViewById(gridId);
        final BaseAdapter adapter = new FilterModeAdapter(modes);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The new state is worked out before a single-choice grid clears its cells. So
                // tapping the one selected cell again leaves the grid with nothing selected.
                boolean selected = !modes.get(position).isSelected();
                if (single) {
                    for (FilterMode mode : modes) mode.setSelected(false);
                }
                modes.get(position).setSelected(selected);
                adapter.notifyDataSetChanged();
                // Each tap rebuilds the whole tag row, so the tags always match the grids.
                showTags();
            }
        });
        return adapter;
    }

    /**
     * A new list is made each time, in the order skin, product type, effect and price. The filter
     * objects themselves are shared with the grids.
     */
    private void showTags() {
        List<FilterMode> all = new ArrayList<>(skinList);
        all.addAll(productTypeList);
        all.addAll(effectList);
        all.add(priceFilter);
        tagLayout.setFilterList(all);
        tagLayout.rebuildTags();
    }

    /** The price range picked on the slider becomes the price filter. */
    void applyPriceRange(int min, int max, String minText, String maxText) {
        minPrice = min;
        maxPrice = max;
        // Replaces the price filter with a selected one; the old filter object is dropped.
        priceFilter = FilterMode.createPriceFilter(min, max, true);
        // For example, 100 and 500 give "100~500 " followed by the currency.
        priceFilter.setName(minText + "~" + maxText + " " + currency);
        showTags();
    }

    /** The result screen hands back the filters left when it is closed. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100, and the intent must carry data;
        // any other result is ignored.
        if (requestCode == 100 && resultCode == 100 && data != null) {
            skinList = data.getParcelableArrayListExtra("skin");
            productTypeList = data.getParcelableArrayListExtra("product_type");
            effectList = data.getParcelableArrayListExtra("effect");
            priceFilter = data.getParcelableExtra("price");
            minPrice = data.getIntExtra("min_price", 0);
            maxPrice = data.getIntExtra("max_price", 0);
            // The lists are new objects, so each grid gets a new adapter bound to them; the old
            // adapters still hold the old lists.
            skinAdapter = bind(R.id.gv_skin, skinList, true);
            productTypeAdapter = bind(R.id.gv_product_type, productTypeList, true);
            effectAdapter = bind(R.id.gv_effect, effectList, false);
            // An unselected price filter resets the slider to its full range.
            if (!priceFilter.isSelected()) priceRangeView.reset();
            priceRangeView.invalidate();
            showTags();
        }
    }

    /** One filter name a cell, marked when selected. */
    class FilterModeAdapter extends BaseAdapter {
        /**
         * The same list the grid's click handler changes, so notifyDataSetChanged shows each tap.
         */
        private final List<FilterMode> modes;

        FilterModeAdapter(List<FilterMode> modes) {
            this.modes = modes;
        }

        @Override
        public int getCount() {
            return modes.size();
        }

        @Override
        public Object getItem(int position) {
            return modes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, since filter modes carry no id of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused; a new cell is inflated only when there is none.
            TextView cell = (TextView) (convertView != null ? convertView
                    : View.inflate(SkinFilterActivity.this, R.layout.list_item_skin_filter_me, null));
            cell.setText(modes.get(position).getName());
            cell.setSelected(modes.get(position).isSelected());
            // The colour follows the selection, just as the selected state does.
            cell.setTextColor(getResources().getColor(modes.get(position).isSelected() ? R.color.base_color : R.color.text_color));
            return cell;
        }
    }
}
