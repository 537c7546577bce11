/*
 * Home feed that merges two post sources into one RecyclerView. loadData shows the loading state
 * and asks a PgcPostPresenter for type 1, or type 3 when the cached RF version is 2. Its result
 * arrives in showDetailContent, which stores the posts and asks a UgcPostPresenter for page 1.
 * showListContent then builds the adapter on first use, hands it all PGC posts after the first
 * together with the UGC posts, and shows the content. Refresh and load-more listeners are attached
 * to a SmartRefreshLayout, and the ListView2 callbacks close loading-more. An RxBus event with
 * value 402 refreshes the adapter's nurse card, with bus registration held from onCreate to
 * onDestroy.
 */
package com.zenvonix.rf.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.event.rxbus2.Subscribe;
import com.zenvonix.cblib.event.rxbus2.ThreadMode;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.PgcPostBean;
import com.zenvonix.rf.model.UgcPostBean;
import com.zenvonix.rf.post.PgcPostPresenter;
import com.zenvonix.rf.post.UgcPostPresenter;
import com.zenvonix.rf.ui.adapter.RfMainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.loader.router.Router;

public class RfMainActivity  extends CommonActivity implements ListView2<List<UgcPostBean>>, DetailView<List<PgcPostBean>> {

    RecyclerView recyclerView;
    RfMainAdapter adapter;
    /**
     * Built at field initialization with this activity and handed to the adapter in initAdapter,
     * so every adapter instance shares the same callback.
     */
    RfMainAdapter.Callback itemListener = new MainAdapterListener(this);
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "deviceToDsc" extra only when the network is unavailable. When it is true, the
     * offline toast is suppressed.
     */
    boolean openedFromDevice = false;
    UgcPostPresenter detailPresenter;
    /**
     * Holds the PGC result between showDetailContent and showListContent. The entry at index 0 is
     * never passed to the adapter.
     */
    List<PgcPostBean> pgcPosts;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_main;
    }

    PgcPostPresenter listPresenter;
    @Override
    protected void loadData() {

        // The loading state and the PGC request happen even when offline; the offline branch below
        // only stops the refresh spinner and may toast.
        stateView.showLoading();
        if(listPresenter == null){
            listPresenter= new PgcPostPresenter(this);
        }

        // A cached version of 2 selects type 3; any other version selects type 1.
        int type = 1;
        if(RfCacheManager.getInstance().getRfVersion() == 2) {
            type = 3;
        }
        listPresenter.load(type);

        if (!isNetworkAvailable()) {
            openedFromDevice = getIntent().getBooleanExtra("deviceToDsc", false);
            if(!openedFromDevice) {
                showNetworkErrorToast();
                openedFromDevice = false;
            }
            finishRefresh();
        }
    }

    @Override
    protected void initListeners() {
        recyclerView = findViewById(R.id.recycler_view);
        // recyclerView must be found before initLayoutManager uses it, and initRefreshLayout must
        // run before setLoadMoreFinished, which does not null-check refreshLayout.
        initRefreshLayout();
        initLayoutManager();
        initStateView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps one registration per instance, matching the single unregister in
        // onDestroy.
        if(!RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(IntValue data) {
        // Delivered on the main thread by the annotation. Every other value on the bus is ignored
        // here.
        if(data.value == 402) {
            refreshAdapter();
        }
    }

    public void onRefreshData() {

        // UGC paging is reset first. The PGC reload then leads through showDetailContent to a
        // fresh page-1 UGC request.
        if(detailPresenter != null){
            detailPresenter.resetPage();
        }
        loadData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Only position 0 is rebound on resume. Before the first list content arrives there is
            // no adapter and nothing happens.
            adapter.notifyItemChanged(0);
        }
    }

    final void loadDetailContent() {
        if(detailPresenter != null){
            detailPresenter.loadNextPage();
        }
    }

    @Override
    protected void initData2() {
    }

    /**
     * Shows the loading state whatever the flag says.
     */
    public void setLoadingIndicator(boolean active) {
        stateView.showLoading();
    }

    @Override
    public void showDetailContent(final List<PgcPostBean> posts) {
        // Nothing is displayed here. The PGC posts wait for the UGC page-1 response, which reaches
        // showListContent.
        this.pgcPosts = posts;
        if(detailPresenter == null){
            detailPresenter = new UgcPostPresenter(this);
        }
        detailPresenter.load(1);
    }

    @Override
    public void showListContent(List<UgcPostBean> posts) {
        if (null == adapter) {
            initAdapter();
        }

            // subList skips the first PGC post: 5 posts give the adapter items 1 to 4. With zero
            // or one post the adapter's PGC list is left unchanged. The sublist is a view backed
            // by pgcPosts.
            if (pgcPosts != null && pgcPosts.size() > 1) {
                List<PgcPostBean> subPosts = pgcPosts.subList(1, pgcPosts.size());
                adapter.setPgcPosts(subPosts);
            }


        adapter.setUgcPosts(posts);
        adapter.notifyDataSetChanged();
        finishRefresh();
        stateView.showContent();
    }

    @Override
    public void showMore(List<UgcPostBean> posts) {
        endLoadingMore();
        // A null or empty page, or a page that arrives before the adapter exists, only marks loading
        // more as finished.
        if (posts == null || posts.size() == 0 || adapter == null) {
            setLoadMoreFinished();
            return;
        }
        if (posts.size() > 0) {
            adapter.appendUgcPosts(posts);
            // A page shorter than 10 is treated as the last one. For example, 7 posts are appended
            // and load-more is closed, while a page of exactly 10 leaves it open.
            if (posts.size()<10) {
                setLoadMoreFinished();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoMore(){
        endLoadingMore();
        setLoadMoreFinished();
    }
    @Override
    public void showLoadingError() {
        finishRefresh();
        stateView.showError();
    }

    @Override
    public void showNoContent() {
        finishRefresh();
        stateView.showEmpty();
    }

    private void initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
    }

    final void finishRefresh(){
        // Null-safe so it can be called from loadData or presenter callbacks whatever state the
        // layout is in.
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    private void initRefreshLayout(){
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new MainLoadMoreListener(this));
    }

    private void initAdapter() {
        adapter = new RfMainAdapter(activity);
        adapter.setCallback(itemListener);
        recyclerView.setAdapter(adapter);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.refreshNurseCard();
        }
    }

    private void endLoadingMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    private void setLoadMoreFinished() {
        refreshLayout.setLoadmoreFinished(true);
    }

    final void openAdvisory() {
        Intent intent = new Intent(activity, RfAdvisoryActivity.class);
        startActivity(intent);
    }

    final void openNotice() {
        Intent intent = new Intent(activity, RfNoticeActivity.class);
        startActivity(intent);
        Analytics.trackEventByRegion(activity, "RFDeviceService_TailorMade_begin_click");
    }

    final void openUgcDetail(final int postId) {
        // The route string resolves to an Intent for the target screen. The cast assumes Router
        // returns one, and the post id travels in "post_id".
        Intent intent = (Intent) Router.invoke(activity, "activity://ugc_detail_activity");
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    final void openPgcDetail(final int postId) {
        Intent intent = (Intent) Router.invoke(activity, "activity://pgc_detail_activity");
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    final void openUserGroup(final int postId) {
        Intent intent = (Intent) Router.invoke(activity, "activity://user_group_activity");
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    final private int requestCode = 104;//发表UGC日记的请求码

    final void openEditUgcPost() {
        Intent intent = (Intent) Router.invoke(activity, "activity://edit_ugc_post_activity");
        // Opens the editor inside group 2 with the in-group flag set to 1 and the default group
        // name, and waits for a result under requestCode.
        intent.putExtra("key_group_id", 2);
        intent.putExtra("key_is_in_group", 1);
        intent.putExtra("key_group_name", getString(R.string.rf_group_default));
        startActivityForResult(intent,requestCode);
    }


}
