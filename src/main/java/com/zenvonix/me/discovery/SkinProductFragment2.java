package com.zenvonix.me.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.model.BannerItem;
import com.zenvonix.cblib.common.model.SkinProduct;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.Banner.view.XDroidBanner;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.common.widget.normal.ListEmptyView;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.cblib.common.widget.refresh.RefreshViewHolder;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.model.ModelUtil;
import com.zenvonix.me.ui.activity.DiscoveryActivity;
import com.zenvonix.me.ui.adapter.SkinProductFavouriteAdapter;
import com.zenvonix.me.widget.FilterData;
import com.zenvonix.me.widget.FilterView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Two-column product grid with a filter bar. Pull-down reloads page 1 and pull-up fetches the next
 * page; both go through BGARefreshLayout.Delegate.
 */
public class SkinProductFragment2 extends BaseFragment implements  BGARefreshLayout.Delegate{

    private String tag = OldSkinProductFragment.class.getSimpleName();
    private DiscoveryActivity discoveryActivity;
    private RecyclerView recyclerView;
    private SkinProductFavouriteAdapter adapter;

    /**
     * Append-or-replace target for parseProducts. On refresh or filter the list object itself is
     * swapped, so the adapter is handed the current list after every response.
     */
    List<SkinProduct> products = new ArrayList<>();
    /**
     * 1-based once a load starts. loadFirstPage and refreshProducts reset it to 1, and
     * loadNextPage advances it.
     */
    private int pageNo = 0;
    private List<BannerItem> banners = new ArrayList<>();
    /**
     * Shared by every request. "pageNo" is rewritten before each call, while any other entries
     * stay in place for later pages.
     */
    HashMap<String,String> params = new HashMap<>();


    FilterView filterView;
    LinearLayout noContentLayout;
    private ListEmptyView emptyView;
    BGARefreshLayout refreshLayout;
    private View bannerView;
    private XDroidBanner banner;

    /**
     * These two flags tell parseProducts how to merge the response: load-more appends, while
     * refresh or neither replaces the list.
     */
    boolean isRefreshing = false;
    boolean isLoadingMore = false;

    // 请求码（返回时带回商品的喜欢状态）
    private final int likeRequestCode = 0x6001;
    final int defaultRequestCode = 111;


    /**
     * onActivityResult writes the returned like state into this product. While it is null, the
     * result is ignored.
     */
    SkinProduct selectedProduct = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fm_skin_product_old, container, false);

        bannerView = inflater.inflate(R.layout.banner_layout,container,false);

        noContentLayout =  (LinearLayout)rootView.findViewById(R.id.ll_no_content);

        // Throws ClassCastException if the host activity is not a DiscoveryActivity.
        discoveryActivity = (DiscoveryActivity) activity;

        initViews();

        // Runs on every view creation, so a recreated view always starts again from page 1.
        loadFirstPage();

        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        if(banner!=null) {
            banner.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(banner!=null) {
            banner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(banner!=null) {
            banner.resume();
        }
        // Redraws rows so like-state changes made on another screen show on return.
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(){

        recyclerView = (RecyclerView) findChildView(R.id.rv_skin_product);

        // Span count 2 must match the GridLayoutManager below, or spacing is computed for the
        // wrong column count.
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(2, AppUtils.dpToPx(10.0F),true); //item 间隔

        recyclerView.setPadding(0, 0, 0, 0);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(discoveryActivity,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(itemDecoration);

        AppUtils.createTextView("").setVisibility(View.GONE);


        filterView = (FilterView)findChildView(R.id.fv_filter);
        FilterData data = new FilterData();
        data.setTypeList(ModelUtil.getTypeData());
        data.setEffectList(ModelUtil.getEffectData());
        data.setPriceList(ModelUtil.getPriceData());
        data.setSkinList(ModelUtil.getSkinData());
        filterView.attach(getActivity(), data);
        filterView.setOnFilterConfirmListener(new FilterChangeListener(this));
        filterView.setOnFilterClickListener(new FilterTabListener(this));



        refreshLayout = (BGARefreshLayout) findChildView(R.id.refreshLayout);

        RefreshViewHolder refreshViewHolder  = new RefreshViewHolder(getContext(),true);

        refreshViewHolder.setPullDownImage((R.mipmap.cb0));
        refreshViewHolder.setReleaseRefreshAnim(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnim(R.drawable.bga_refresh_run);

        // Without the delegate, pull gestures never reach loadNextPage or refreshProducts.
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);

        emptyView = new ListEmptyView(getActivity());
        emptyView.setText(R.string.filter_empty_data);
    }


    /**
     * Clearing both flags makes parseProducts replace the list. Pages hold 10 items.
     */
    final void loadFirstPage() {
        isLoadingMore = false;
        isRefreshing = false;
        pageNo = 1;
        params.put("page_size","10");
        params.put("currency","CNY");
        requestProducts();
    }

    /**
     * pageNo moves forward before the response arrives. For example, page 2 becomes page 3 on the
     * next pull-up.
     */
    private void loadNextPage() {
        isLoadingMore = true;
        isRefreshing = false;
        pageNo = pageNo + 1;
        requestProducts();
    }

    private void refreshProducts(){
        isRefreshing = true;
        isLoadingMore = false;
        pageNo = 1;
        requestProducts();
    }

    /**
     * Also covers null, because the replace branch of parseProducts can set products to null.
     */
    private void updateEmptyState(){
        if(products==null || products.size()==0) {
            noContentLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
        else {
            noContentLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    private void requestProducts() {
        params.put("pageNo", ""+pageNo);

        MeApiClient meApiClient = new MeApiClient();
        meApiClient.getFilteredList(params,new ProductRefreshCallback(this));
    }

    /**
     * With load-more and a non-null result, items are appended: 10 on page 1 plus 10 on page 2
     * gives 20. Otherwise the list is replaced by the parsed result, which may be null.
     */
    void parseProducts(JSONObject jsonObject){
        JSONArray jsonArray = jsonObject.optJSONArray("cosSkinProductList");
        Gson gson = new Gson();
        SkinProductPageTypeToken skinProductPageTypeToken = new SkinProductPageTypeToken(this);

        String dataStr = jsonArray == null ? "[]" : jsonArray.toString();
        ArrayList<SkinProduct> beans = gson.fromJson(dataStr, skinProductPageTypeToken.getType());

        if (beans != null && isLoadingMore){
            products.addAll(beans);
        } else if (isRefreshing && beans != null){
            products.clear();
            products = beans;
        } else {  // 更新数据 filter
            products.clear();
            products = beans;
        }

        // Created once and reused, so later responses only swap the data.
        if(adapter==null) {
            adapter = new SkinProductFavouriteAdapter(discoveryActivity, new SkinProductItemClickListener(this));
        }

        adapter.setProducts(products);
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        updateEmptyState();
    }

    /**
     * Called from {@link Activity#onActivityResult} when an activity that has been started with the
     * {@link #startActivityForResult} returns a result to this fragment. This is called
     * independent of {@link Activity#onActivityResult Activity.onActivityResult} and may be invoked
     * before the Activity fully resumes.
     * <p>
     * <p>You can use the {@code requestCode} to determine which activity is returning the result,
     * and the {@code resultCode} to determine if the request was successful or not. The third param
     * includes  the data that the activity being returned has set in the {@link Intent} param when
     * it was finished.
     * <p>
     * <p class="caution"><strong>Note:</strong> There are some situations where a call to this
     * method may be delayed until the fragment is resumed. For example, when the parent activity
     * is resumed from a stopped state due to receiving the result, the call to this method will
     * be delayed when the fragment's host is resumed and then immediately invoked.
     *
     * @param requestCode The integer request code originally supplied to
     *                    {@link #startActivityForResult startActivityForResult()}, allowing
     *                    you to identify who this result came from.
     * @param resultCode  The integer result code returned by the child activity through its
     *                    {@link Activity#setResult setResult()}.
     * @param data        An {@link Intent} that carries the result data. Depending on
     *                    the child activity resultCode(ex:{@link Activity#RESULT_CANCELED}), data will be null
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only likeRequestCode is handled here. A missing "SkinProduct_like" extra counts as not
        // liked.
        if (requestCode == likeRequestCode) {              // 用户点击了一个商品之后返回
            if (data == null) {
                return;
            }

            if(selectedProduct!=null) {
                selectedProduct.setFavourite(data.getBooleanExtra(
                        "SkinProduct_like", false));
                adapter.notifyDataSetChanged();
            }
        }
    }


    // 上拉加载
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Every pull-up requests the next page; nothing here checks for a last page.
        loadNextPage();
        return true;
    }

    // 下拉刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        refreshProducts();
    }
}
