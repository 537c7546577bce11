/*
 * Main community feed screen that shows editorial (PGC) and user (UGC) posts in one RecyclerView,
 * with pull-to-refresh and load-more. Loading is a chain: loadData starts PgcPresenter;
 * showDetailContent, the DetailView callback for the PGC list, stores that list and only then
 * starts UgcPresenter; showListContent builds the adapter, hands it both lists, and refreshes the
 * nursing-day count. Load-more pages through UgcPresenter, and showMore appends each page. The
 * nursing-day count is recomputed after content arrives, on RxBus event 402 and on onRestart. It
 * is pushed to the list after a 200 ms delay.
 */
package com.zenvonix.hr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.event.rxbus2.Subscribe;
import com.zenvonix.cblib.event.rxbus2.ThreadMode;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.cblib.ui.view.DetailView;
import com.zenvonix.cblib.ui.view.ListView2;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.PgcPostBean;
import com.zenvonix.hr.mudule.UgcPostBean;
import com.zenvonix.hr.presenter.PgcPresenter;
import com.zenvonix.hr.presenter.UgcPresenter;
import com.zenvonix.hr.ui.adapter.IplMainAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.loader.router.Router;

public class IplMainActivity extends CommonActivity implements ListView2<List<UgcPostBean>>, DetailView<List<PgcPostBean>> {

    /**
     * Request code for the post editor started by openEditUgc.
     */
    private final int requestCode = 104;
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    PgcPresenter listPresenter;
    UgcPresenter detailPresenter;
    IplMainAdapter adapter;
    List<PgcPostBean> pgcPosts;
    /**
     * Set from the "deviceToDsc" intent extra only when the network is unavailable; when true, it
     * suppresses the network-error toast.
     */
    boolean deviceToDsc = false;

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {
        // The presenter is created once and reused by later refreshes.
        if(listPresenter == null){
            listPresenter = new PgcPresenter(this);
        }
        // The PGC load is issued before the network check, so it starts even offline. The offline
        // branch only decides on the toast and stops the refresh indicator.
        listPresenter.load(0);
        if (!this.isNetworkAvailable()) {
            // For example, offline with the extra set to true, no toast is shown but the refresh
            // still ends. With the extra missing, it falls back to false and the toast appears.
            deviceToDsc = getIntent().getBooleanExtra("deviceToDsc", false);
            if(!deviceToDsc) {
                showNetworkErrorToast();
                deviceToDsc = false;
            }
            finishRefresh();
        }
    }

    private void initAdapter(){
        adapter = new IplMainAdapter(activity);
        adapter.setActionListener(itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Created with the activity, before initAdapter runs, so the adapter always receives a
     * non-null listener.
     */
    IplMainAdapter.PlanActionListener itemClickListener = new IplMainAdapterListener(this);

    @Override
    protected void initListeners() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        initRefreshLayout();
        initLayoutManager();
        // Sets up stateView, which the show* callbacks switch between content, empty, error and
        // loading.
        initStateView();
    }

    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) this.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new MainRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new MainLoadMoreListener(this));
    }

    private void initLayoutManager() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_main;
    }

    @Override
    public void showDetailContent(List<PgcPostBean> posts) {
        pgcPosts = posts;
        // The UGC presenter exists only after the first PGC result, so loadMore and onRefreshData
        // do nothing until then.
        if(detailPresenter == null){
            detailPresenter = new UgcPresenter(this);
        }
        detailPresenter.load(1);
    }

    @Override
    public void showListContent(List<UgcPostBean> list) {
        if(adapter == null){
            initAdapter();
        }
        // The first PGC post is left out of the adapter. With 3 posts, items 1 and 2 are passed.
        // With 0 or 1 posts, setPgcPosts is not called at all. subList is a view backed by
        // pgcPosts, not a separate list.
        if(this.pgcPosts != null && this.pgcPosts.size() > 1){
            List<PgcPostBean> subList = pgcPosts.subList(1,pgcPosts.size());
            adapter.setPgcPosts(subList);
        }
        adapter.setUgcPosts(list);
        adapter.notifyDataSetChanged();
        finishRefresh();
        stateView.showContent();
        // Runs after the adapter exists, because scrollToPosition does nothing while adapter is
        // null.
        refreshNursingDays();
    }

    @Override
    public void showNoContent() {
        finishRefresh();
        stateView.showEmpty();
    }

    @Override
    public void showLoadingError() {
        finishRefresh();
        stateView.showError();
    }

    /**
     * Whatever active is, the pull-to-refresh indicator is stopped and the state view shows its
     * loading page.
     */
    public void setLoadingIndicator(boolean active) {
        finishRefresh();
        stateView.showLoading();
    }

    @Override
    public void showMore(List<UgcPostBean> list) {
        endLoadingMore();
        // A null or empty page, or a page arriving before the adapter exists, ends paging for this
        // session.
        if(list == null || list.size() == 0 || adapter == null){
            setLoadMoreFinished();
            return;
        }
        if(list.size() > 0){
            adapter.appendUgcPosts(list);
            // A page shorter than 10 posts is treated as the last one. For example, 7 posts are
            // appended and then load-more is switched off.
            if(list.size() < 10) {
                setLoadMoreFinished();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNoMore() {
        endLoadingMore();
        setLoadMoreFinished();
    }

    /**
     * Null-guarded because callbacks can arrive before initRefreshLayout has assigned the layout.
     */
    private void endLoadingMore(){
        if(refreshLayout != null){
            refreshLayout.finishLoadmore();
        }
    }

    private void setLoadMoreFinished(){
        if(refreshLayout != null){
            refreshLayout.setLoadmoreFinished(true);
        }
    }

    final void openUgcDetail(int postId){
        // Router.invoke returns an untyped result that is cast to Intent; the target screen reads
        // the id from "post_id".
        Intent intent = (Intent) Router.invoke(activity,"activity://ugc_detail_activity");
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    final void openUserGroup(int userId){
        Intent intent = (Intent) org.loader.router.Router.invoke(activity,"activity://user_group_activity");
        intent.putExtra("post_id", userId);
        startActivity(intent);
    }

    final void openPgcDetail(int postId){
        Intent intent = (Intent) Router.invoke(activity, "activity://pgc_detail_activity");
        intent.putExtra("post_id", postId);
        startActivity(intent);
    }

    final void openNotice(){
        startActivity(new Intent(activity, IplNoticeActivity.class));
    }

    final void openEditUgc(){
        Intent intent = (Intent) Router.invoke(activity,"activity://edit_ugc_post_activity");
        // Opens the editor for group 11, marked as in-group, with the default group name. The
        // result comes back under requestCode 104.
        intent.putExtra("key_group_id", 11);
        intent.putExtra("key_is_in_group", 1);
        intent.putExtra("key_group_name", getString(R.string.ipl_group_default));
        startActivityForResult(intent, requestCode);
    }

    final void openAdvisory(){
        startActivity(new Intent(activity, IplAdvisoryActivity.class));
    }

    /**
     * The day count is delivered by MainUpdateRunnable 200 ms later on the RecyclerView's queue.
     * Calls made before the adapter exists are dropped.
     */
    final void scrollToPosition(int days){
        if(adapter != null){
            MainUpdateRunnable updateRunnable = new MainUpdateRunnable(this, days);
            recyclerView.postDelayed(updateRunnable, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(IntValue event) {
        // Only event value 402 triggers a recount; every other IntValue is ignored.
        if (event.value == 402) {
            refreshNursingDays();
        }
    }

    private void refreshNursingDays(){
        ArrayList<IplHairRemovePlan> plans = HairRemoveManager.getInstance().getSoonestPlans();
        if(plans != null && plans.size() > 0){
            // Uses the first plan from getSoonestPlans and converts its next date, in yyyy-MM-dd
            // format, to a day difference from today.
            int days = DateUtils.daysFromNow(plans.get(0).getNextHairRemoveDate(),"yyyy-MM-dd");
            scrollToPosition(days);
        }else{
            scrollToPosition(-1);//刷新当前页面的护理天数为-1
            // With no cached plans, the plans are fetched again and MainPlanCallback handles the
            // result.
            HairRemoveManager.getInstance().fetchNursedPlans(new MainPlanCallback(this));
        }
    }

    void finishRefresh(){
        if(refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    final void loadMore(){
        if(detailPresenter != null){
            detailPresenter.loadNextPage();
        }
    }

    /**
     * The UGC page is reset first so that the rerun of the PGC-then-UGC chain starts from page 1
     * rather than continuing the old paging.
     */
    public void onRefreshData(){
        if(detailPresenter != null){
            detailPresenter.resetPage();
        }
        this.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregister is called only when RxBus reports this subscriber as registered.
        if(RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Recounts the nursing days when the user returns, since a plan may have changed on
        // another screen.
        refreshNursingDays();
    }
}
