/*
 * Grid screen for the current user's saved skin products, built on BaseListFragment. initEvents
 * checks the network, then requests one page of 10 history items through MeApiClient.
 * SkinProductListCallback routes the parsed list to showContent for the first page or
 * onLoadSuccess for later pages. Both append to the shared skinProducts list used by the adapter
 * and by click handling. Refreshing, or coming back from a launched screen with RESULT_OK, clears
 * the list and requests again.
 */
package com.zenvonix.me.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvonix.cblib.ui.base.BaseListFragment;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.ui.activity.DiscoveryActivity;
import com.zenvonix.me.ui.activity.SkinProductDetailActivity;
import com.zenvonix.me.ui.adapter.SkinProductListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SkinProductFragment extends BaseListFragment implements ItemClickListener {
    /**
     * Used for both the DiscoveryActivity launch and the product detail launch, so a RESULT_OK
     * from either reloads the list.
     */
    private final int requestCode = 111;
    private SkinProductListAdapter adapter;
    private List<SkinProduct> skinProducts = new ArrayList<>();

    @Override
    protected View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frm_me_col_skin_pro, null, false);
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.text_collection_skin_no_content;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {
        // Without a connection no request is made; the base class shows its network-unavailable
        // notice and the error state instead.
        if (!isNetworkConnected()) {
            showNetworkUnavailable();
            showLoadingError();
            return;
        }
        int userId = GeneralUtil.getCurrentUserId();
        MeApiClient apiClient = new MeApiClient();
        apiClient.getPagedHistory(userId, currentPage, 10, new SkinProductListCallback(this));
    }

    @Override
    public void onLoadMoreSuccess() {
        super.onLoadMoreSuccess();
        initEvents();
    }

    @Override
    public void onRefreshSuccess() {
        super.onRefreshSuccess();
        // The list is emptied before the request, because showContent always appends.
        skinProducts.clear();
        initEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            onRefreshSuccess();
        }
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = (RecyclerView) findView(R.id.recycler_view);
        initStateView();
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        setRefreshListeners();
        adapter = new SkinProductListAdapter(getContext(), this);
        // Two columns with 10dp spacing converted to pixels; the grid layout manager below uses
        // the same column count of 2.
        GridSpacingDecoration decoration = new GridSpacingDecoration(2, AppUtils.dpToPx(10.0F), true);
        recyclerView.setPadding(0, 0, 0, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        // Unlike the collected-articles screen, the adapter is attached once here and only
        // refreshed with notifyDataSetChanged later.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onItemClick(View view, int productId, int position) {
        // Adapter position 0 opens DiscoveryActivity rather than a product. Other positions are
        // shifted down by one, so position 3 reads skinProducts index 2.
        if (position == 0) {
            AppUtils.startActivityForResult(activity, DiscoveryActivity.class, requestCode, null);
        } else {
            int i = position;
            if (position >= 1) {
                i = position - 1;
            }
            SkinProduct product = skinProducts.get(i);
            if (product != null) {
                Bundle bundle = new Bundle();
                // The id and cache path are joined to an empty string, so a null cache path is
                // sent as the text "null".
                bundle.putString("SkinId", "" + product.getId());
                bundle.putString("SkinName", product.getShowProductName());
                bundle.putString("key_cache_path", "" + product.getCachePath());
                bundle.putString("title_middle_text", getString(R.string.skin_pro_detail));
                bundle.putBoolean("SkinProduct_like", true);

                // The sell point is shortened by limitLength. If the result is empty, brand name
                // and product name are joined with no separator as the description.
                String brand = product.getSellPoint();
                brand = GeneralUtil.limitLength(brand);
                if (TextUtils.isEmpty(brand)) {
                    brand = product.getShowBrandName() + product.getShowProductName();
                }
                bundle.putString("SkinProductDesc", brand);
                bundle.putString("key_image_url", product.getPictureUrl());
                AppUtils.startActivityForResult(activity, SkinProductDetailActivity.class, requestCode, bundle);
            }
        }
    }

    @Override
    public void showContent(Object mode) {
        super.showContent(mode);
        // The first page is appended to whatever skinProducts holds; onRefreshSuccess is what
        // clears it.
        List<SkinProduct> collectionSkinProducts = (List<SkinProduct>) mode;
        skinProducts.addAll(collectionSkinProducts);
        adapter.setProducts(skinProducts);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadSuccess(Object mode) {
        super.onLoadSuccess(mode);
        List<SkinProduct> collectionSkinProducts = (List<SkinProduct>) mode;
        // A null or empty further page signals the end of data and leaves the adapter as it was.
        if (collectionSkinProducts == null || collectionSkinProducts.size() == 0) {
            onNoMoreData();
        } else {
            skinProducts.addAll(collectionSkinProducts);
            adapter.setProducts(skinProducts);
            adapter.notifyDataSetChanged();
        }
    }
}
