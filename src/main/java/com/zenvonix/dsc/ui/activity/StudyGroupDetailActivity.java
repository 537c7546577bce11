/*
 * Shows one study group: its detail, a two-column grid of UGC posts with paging, join and quit
 * actions, and a guide overlay on the next button. loadData builds a GroupDetailPresenter once and
 * asks it for the group named by the "post_id" extra. showContent builds the adapter and grid only
 * the first time; later it just hands the adapter the new detail. pageIndex counts pages for
 * requestNextPage, and onRefresh resets it to 1 and clears noMoreData. onRefresh also sets
 * refreshing, which keeps setLoadingIndicator from showing the loading view. groupDetail comes
 * from the first successful showContent and is read by paging and the join handlers.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.post.detail.GroupDetailPresenter;
import app.post.detail.GroupPresenter;
import app.post.detail.GroupView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.GridSpacingDecoration;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.cblib.common.widget.refresh.RefreshViewHolder;
import com.zenvonix.cblib.guideview.GuideView;
import com.zenvonix.cblib.guideview.GuideViewBuilder;
import com.zenvonix.dsc.model.GroupDetailBean;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.dsc.ui.adapter.GroupDetailAdapter;
import com.zenvonix.detection.ui.tip.ImageTopTip;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.callback.LoginCallback;
import com.zenvonix.user.session.SessionManager;

import java.util.List;

public class StudyGroupDetailActivity extends DscBaseActivity implements GroupView<GroupDetailBean> {

    protected TitleBar titleBar;
    BGARefreshLayout refreshLayout;
    RecyclerView recyclerView;
    AppCompatButton nextButton;
    GroupDetailPresenter presenter;
    GroupDetailAdapter adapter;
    private GuideView guideView;
    SharedPreferences preferences;

    GroupDetailBean groupDetail;
    String postTitle = "";
    boolean refreshing = false;
    /**
     * With a RESULT_OK, either request code reloads the group through onRefresh.
     */
    final int editPostRequestCode = 102;
    final int postDetailRequestCode = 103;
    boolean joinPending = false;
    /**
     * Passed to the login dialog by requireLogin.
     */
    LoginCallback loginCallback = new LoginReleaseCallback(this);

    /**
     * The page of posts last requested; it starts at 1 and is advanced before each loadMorePosts.
     */
    int pageIndex = 1;

    /**
     * Written by GroupMenuListener; updateMenuView makes the title-bar menu visible only while
     * this is false.
     */
    boolean showMenu = true;
    /**
     * Set when a page comes back empty; cleared by onRefresh or by a non-empty page.
     */
    boolean noMoreData = false;

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refreshLayout);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(activity, true);
        refreshViewHolder.setPullDownImage(R.mipmap.cb9);
        refreshViewHolder.setReleaseAnimation(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimation(R.drawable.bga_refresh_run);

        refreshViewHolder.setLoadingMoreText(activity.getString(R.string.loading_more));
        refreshViewHolder.setNoMoreText(activity.getString(R.string.nomore_loading));
        // The delegate holds this activity and receives the refresh and load-more gestures.
        refreshLayout.setDelegate(new StudyGroupRefreshDelegate(this));
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * pageIndex is advanced before the call, so the first request after a refresh asks for page 2.
     * groupDetail must already be set by showContent.
     */
    final void requestNextPage() {
        pageIndex++;
        presenter.loadMorePosts(groupDetail.getId(), pageIndex);
    }

    private void stopRefreshAnimation() {
        if (refreshLayout != null) {
            refreshLayout.endRefreshing();
        }
    }

    final boolean checkLogin() {
        if (!SessionManager.getInstance().isLoggedIn(activity)) {
            requireLogin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Copies the adapter's join button background, text, size and text color into the title-bar
     * menu, and gives the menu its own click listener. adapter must already exist.
     */
    final void updateMenuView() {
        TextView menuView = titleBar.getMenuView();
        TextView orignMenu = adapter.getJoinButton();
        menuView.setBackground(orignMenu.getBackground());
        menuView.setText(orignMenu.getText());
        // getWidth and getHeight return 0 until the button has been laid out, so the copied size
        // is 0 before that.
        menuView.setWidth(orignMenu.getWidth());
        menuView.setHeight(orignMenu.getHeight());
        menuView.setPadding(0, 0, 0, 0);
        menuView.setTextColor(orignMenu.getCurrentTextColor());
        menuView.setOnClickListener(new GroupAddQuitClickListener(this));
        if (!showMenu)
            titleBar.setMenuVisible(View.VISIBLE);
    }

    @Override
    protected void initListeners() {
        recyclerView =  (RecyclerView)findViewById(R.id.recycler_view);
        nextButton = (AppCompatButton) findViewById(R.id.btn_next);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        postTitle = getIntent().getStringExtra("post_title");
        titleBar.setTitleBarText(postTitle);

        initStateView();
        initRefreshLayout();
        // Listens to global layout of the whole window through GuideLayoutListener.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new GuideLayoutListener(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_group_detail;
    }

    public void endLoadingMore() {
        if (refreshLayout != null)
            refreshLayout.endLoadingMore();
    }

    @Override
    protected void initData2() {
        nextButton.setOnClickListener(new ReleasePostClickListener(this));
    }

    @Override
    protected void loadData() {
        // Built once and reused on every refresh.
        if (presenter == null)
            presenter = new GroupDetailPresenter(this);
        // The group id, 1 when the extra is absent, picks both the request and the analytics event
        // below.
        int id = getIntent().getIntExtra("post_id", 1);
        presenter.loadGroupDetail((new StringBuilder()).append("").append(id).toString());
        // The request is already sent before this check, which only adds a toast and stops the
        // refresh animation.
        if (!isNetworkAvailable()) {
            showNetworkErrorToast();
            stopRefreshAnimation();
        }
        Analytics.trackEventByRegion(activity, "Discover_group_click");

        // Ids 1 to 4, 7, 8 and 11 each log one more event; for example, id 7 logs
        // Discover_group_moisture. Any other id logs only the general click event.
        switch (id) {
            case 1:
                Analytics.trackEventByRegion(activity, "Discover_group_blackhead");
                break;
            case 2:
                Analytics.trackEventByRegion(activity, "Discover_group_AntiAging");
                break;
            case 3:
                Analytics.trackEventByRegion(activity, "Discover_group_writening");
                break;
            case 4:
                Analytics.trackEventByRegion(activity, "Discover_group_cleaning");
                break;
            case 7:
                Analytics.trackEventByRegion(activity, "Discover_group_moisture");
                break;
            case 8:
                Analytics.trackEventByRegion(activity, "Discover_group_SkinRepair");
                break;
            case 11:
                Analytics.trackEventByRegion(activity, "Discover_group_BodyCare");
                break;
            default:
                break;
        }
    }


    @Override
    public void joinGroupResult(Boolean joined) {
        // The in-group flag is stored as 1 for joined and 0 otherwise.
        groupDetail.setInGroup(joined ? 1 : 0);
        adapter.showJoined(joined);

        // The menu is refreshed and a toast shown only when the join succeeded.
        if (joined) {
            updateMenuView();
            showToast(R.string.dsc_group_join,true);
        }
    }

    public void onBackPressed() {
        // RESULT_OK is returned on every back press.
        setResult(RESULT_OK);
        finish();
    }

    protected void requireLogin() {
        SessionManager.getInstance().openLoginDialog(this, loginCallback);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results other than RESULT_OK, get only the base handling.
        if (requestCode == editPostRequestCode && resultCode == RESULT_OK) {
            onRefresh();
        } else if (requestCode == postDetailRequestCode && resultCode == RESULT_OK) {
            onRefresh();
        }
    }

    /**
     * The checks run in order: login, then network, then membership. A member is asked to confirm
     * in a dialog, and GroupQuitDialogListener receives the same id.
     */
    public void onGroupAddQuitClick(int id) {
        if (!SessionManager.getInstance().isLoggedIn(activity)) {
            requireLogin();
        } else if (!isNetworkAvailable()) {
            showToast(R.string.network_no_available);
        } else {
            // 0 means not in the group, so the join is sent straight away without a dialog.
            if (groupDetail.getInGroup() == 0) {
                presenter.joinGroup(id);
            } else {
                TwoButtonDialog twoBtnDialog = new TwoButtonDialog(activity);
                twoBtnDialog.showByResIdsWithButtons(R.string.empty_str, R.string.dsc_w_quit_group, R.string.common_confirm, R.string.common_cancel);
                twoBtnDialog.setCallback(new GroupQuitDialogListener(this, id));
            }
        }
    }

    /**
     * Resets paging and reloads the whole group through loadData. No method of this class sets
     * refreshing back to false, so from then on setLoadingIndicator never shows the loading view.
     */
    public void onRefresh() {
        pageIndex = 1;
        noMoreData = false;
        refreshing = true;
        loadData();
    }

    @Override
    public void quitGroupResult(Boolean quit) {
        // A quit value of true stores 0 and false stores 1; unlike joinGroupResult, the menu is
        // updated in both cases.
        groupDetail.setInGroup(!quit ? 1 : 0);
        adapter.showNotJoined(quit);
        updateMenuView();
    }

    @Override
    public void setLoadingIndicator(boolean flag) {
        // Skipped once refreshing is set, so reloads keep the current content on screen.
        if (flag && !refreshing) {
            stateView.showLoading();
        }
    }

    /**
     * Builds an overlay that highlights nextButton with an ImageTopTip component attached, and
     * hands its dismissal to GuideDismissListener. The shown view is kept in guideView.
     */
    public void showGuideView() {
        GuideViewBuilder builder = new GuideViewBuilder();
        builder.setTargetView(nextButton);
        builder.setAlpha(150);
        builder.setHighlightCorner(20);
        builder.setHighlightPadding(10);
        builder.setHighlightStyle(2);
        builder.setOverlayTarget(false);
        builder.setOutsideTouchable(false);

        builder.setListener(new GuideDismissListener(this));
        ImageTopTip tipView = new ImageTopTip(this);
        tipView.updateTip(R.string.text_guideview_tip_10, R.mipmap.arrow4);
        builder.addComponent(tipView);
        guideView = builder.create();
        guideView.setCheckLocationInWindow(true);
        guideView.show(this);
    }


    @Override
    public void showLoadingError() {
        stopRefreshAnimation();
        stateView.showError();
    }

    @Override
    public void showMoreUgcPost(List<UgcPostBean> list) {
        stopRefreshAnimation();
        endLoadingMore();
        // A null or empty page only sets noMoreData; a non-empty one is appended and the whole
        // list rebound.
        if (list != null && list.size() != 0) {
            noMoreData = false;
            adapter.addUgcPosts(list);
            adapter.notifyDataSetChanged();
        } else {
            noMoreData = true;
        }
    }

    @Override
    public void setPresenter(GroupPresenter<GroupDetailBean> presenter) {

    }

    public void showNoContent() {
        stopRefreshAnimation();
        stateView.showEmpty();
    }

    @Override
    public void showContent(GroupDetailBean groupDetail) {
        stopRefreshAnimation();
        // A null detail shows the error state and keeps any earlier groupDetail.
        if (groupDetail == null) {
            stateView.showError();
        } else {
            this.groupDetail = groupDetail;
            // Later loads reuse the adapter and return early, so the scroll to the top below only
            // follows the first build.
            if (adapter != null) {
                adapter.setGroupDetail(this.groupDetail);
                adapter.notifyDataSetChanged();
                stateView.showContent();
                return;
            } else {
                adapter = new GroupDetailAdapter(activity, this.groupDetail);
                adapter.setCallback(new GroupItemClickListener(this));
                // Two columns. GroupSpanSizeLookup decides each item's span, and the decoration is
                // built for 2 columns with 8 dp converted to pixels.
                GridLayoutManager manager = new GridLayoutManager(activity, 2);
                manager.setSpanSizeLookup(new GroupSpanSizeLookup(this));
                recyclerView.setLayoutManager(manager);
                recyclerView.addItemDecoration(new GridSpacingDecoration(2, AppUtils.dpToPx(8F), true, 2));
                recyclerView.setAdapter(adapter);
                // GroupMenuListener switches the title bar between the post title and the group
                // menu when the adapter reports state 0.
                adapter.setAttachListener(new GroupMenuListener(this));
                stateView.showContent();
            }
        }
        recyclerView.scrollToPosition(0);
    }



}
