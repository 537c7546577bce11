/*
 * Shows the products that match the filters passed in the extras, with every filter shown as a tag
 * in a flow layout and the results in a two-column grid. loadData copies the extras into fields,
 * puts all filter modes into the tag layout in one list and calls refreshResults. refreshResults
 * builds the request from the filters still selected and replaces the grid's products with the
 * response. initListeners sets tagLayout and adapter, and loadData and refreshResults use both, so
 * initListeners must run first. Tag changes and the back arrow are handled by
 * SkinFilterResultFlowListener and SkinFilterResultBackClickListener.
 */
package com.zenvonix.me.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvonix.cblib.callback.ApiCallbacks;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.widget.Flow.FilterMode;
import com.zenvonix.cblib.common.widget.Flow.FlowLayout;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.ui.adapter.SkinProductFavouriteAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The products matching the filters picked on SkinFilterActivity, under their tags; closing a tag
 * drops that filter and asks again. Back hands the filters left to the filter screen.
 */
public class SkinFilterResultActivity extends CommonActivity {
    /**
     * Filter lists from the extras; refreshResults reads their selected flags on every request.
     */
    ArrayList<FilterMode> skinList;
    ArrayList<FilterMode> productTypeList;
    ArrayList<FilterMode> effectList;
    FilterMode price;
    /**
     * Price bounds are sent only while the price filter is selected.
     */
    int minPrice;
    int maxPrice;
    private String currency;
    private FlowLayout tagLayout;
    private SkinProductFavouriteAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_filter_result_me;
    }

    @Override
    protected void initListeners() {
        tagLayout = (FlowLayout) findViewById(R.id.fl_filter);
        RecyclerView results = (RecyclerView) findViewById(R.id.rv_skin_product);
        results.setLayoutManager(new GridLayoutManager(this, 2));
        // No item listener is given, and the empty list keeps the grid blank until the first
        // response arrives.
        adapter = new SkinProductFavouriteAdapter(this, (ItemClickListener) null);
        adapter.setProducts(new ArrayList<SkinProduct>());
        results.setAdapter(adapter);
    }

    @Override
    protected void initData2() {
        // The back arrow and onBackPressed use the same listener class, so both paths hand back
        // the filters in the same way.
        titleBar.setNavigationOnClickListener(new SkinFilterResultBackClickListener(this));
        tagLayout.setUpdateListener(new SkinFilterResultFlowListener(this));
    }

    @Override
    protected void loadData() {
        Bundle extras = getIntent().getExtras();
        // All three list extras and "price" must be present: a missing list gives null, and
        // building the tag list below would then throw.
        skinList = extras.getParcelableArrayList("skin");
        productTypeList = extras.getParcelableArrayList("product_type");
        effectList = extras.getParcelableArrayList("effect");
        price = extras.getParcelable("price");
        currency = extras.getString("currency");
        // getInt gives 0 when a bound is missing.
        minPrice = extras.getInt("min_price");
        maxPrice = extras.getInt("max_price");
        // Tags appear in this order: skin types, product types, effects, then price last.
        List<FilterMode> all = new ArrayList<>(skinList);
        all.addAll(productTypeList);
        all.addAll(effectList);
        all.add(price);
        tagLayout.setFilterList(all);
        tagLayout.rebuildTags();
        refreshResults();
    }

    @Override
    public void onBackPressed() {
        // super is not called; the listener decides how the screen closes, and it gets a null
        // view.
        new SkinFilterResultBackClickListener(this).onClick(null);
    }

    /**
     * Joins the keys of the selected modes with '#', for example "dry#oily" for two selected
     * modes, or an empty string when none is selected.
     */
    private static String selected(List<FilterMode> modes) {
        List<String> keys = new ArrayList<>();
        for (FilterMode mode : modes) {
            if (mode.isSelected()) keys.add(mode.getKey());
        }
        return TextUtils.join("#", keys);
    }

    /** Asks for the products of the filters still selected. */
    void refreshResults() {
        // The three category params are always sent, even when no mode in a category is selected.
        HashMap<String, String> params = new HashMap<>();
        params.put("forSkin", selected(skinList));
        params.put("productType", selected(productTypeList));
        params.put("effect", selected(effectList));
        if (price.isSelected()) {
            params.put("minPrice", String.valueOf(minPrice));
            params.put("maxPrice", String.valueOf(maxPrice));
        }
        params.put("currency", currency);
        // Only the first page of ten products is ever requested.
        params.put("page_size", "10");
        params.put("pageNo", "1");
        new MeApiClient().getFilteredList(params, new ApiCallbacks.ResultCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // optJSONArray gives null when the key is missing or is not an array, and that
                // case parses as an empty list, which clears the grid.
                JSONArray found = result.optJSONArray("cosSkinProductList");
                List<SkinProduct> products = new Gson().fromJson(found == null ? "[]" : found.toString(),
                        new TypeToken<List<SkinProduct>>() { }.getType());
                adapter.setProducts(products);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code) {
                // On error the grid keeps the products from the last successful response.
                showToast(R.string.network_no_available);
            }
        });
    }
}
