/*
 * Shows the current user's posts in a pull-to-refresh list. Pages are fetched through
 * MeApiClient.getPagedFavorites using pageIndex and a pageSize of 10. loadData fetches the
 * starting page, pull-down resets pageIndex to 1 and fetches again, and pull-up increments
 * pageIndex before fetching. Each path passes its own callback class. A RESULT_OK return for the
 * publish request code also reloads the first page. updatePublishCount and updateEmptyView are
 * package-visible helpers for showing the total and the empty state.
 */
package com.zenvonix.me.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.cblib.common.widget.refresh.RefreshViewHolder;
import com.zenvonix.dsc.model.UgcPostBean;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.ui.adapter.UgcPostAdapter;

import java.util.ArrayList;
import java.util.List;

public class MePostActivity extends CommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    TitleBar titleBar;
    TextView publishCountText;
    RecyclerView recyclerView;
    LinearLayout contentLayout;
    LinearLayout emptyLayout;

    BGARefreshLayout refreshLayout;

    ItemClickListener dataListener;
    UgcPostAdapter postAdapter;
    List<UgcPostBean> posts;

    int userId;
    /**
     * One-based page counter shared by the first load, refresh and load-more paths.
     */
    int pageIndex = 1;
    int pageSize = 10;

    int pendingCount;
    String publishText;

    /**
     * Compared in onActivityResult to tell a finished publish from other results.
     */
    int publishRequestCode = 110;

    private void requestFirstPage(){
        pageIndex = 1;
        MeApiClient client = new MeApiClient();
        client.getPagedFavorites(userId, pageIndex, pageSize, new MePostRefreshCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == publishRequestCode && resultCode == RESULT_OK){
            requestFirstPage();
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Incremented before the request, so from page 1 the load-more asks for page 2. Returning
        // true tells BGARefreshLayout that loading more has begun.
        pageIndex ++;
        MeApiClient client = new MeApiClient();
        client.getPagedFavorites(userId, pageIndex, pageSize, new MePostLoadMoreCallback(this));
        return true;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        requestFirstPage();
    }

    @Override
    protected void initListeners() {
        // The analytics event fires when the views are bound, once per screen creation.
        Analytics.trackEventByRegion(activity, "mine_MyArticle_click");
        titleBar = (TitleBar)findViewById(R.id.title_bar);
        publishCountText = (TextView)findViewById(R.id.tv_join_group);
        recyclerView = (RecyclerView)findViewById(R.id.rv_group);
        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_no_content);
        refreshLayout = (BGARefreshLayout)findViewById(R.id.refreshLayout);

        // Starts empty so it is non-null before any callback fills it.
        posts = new ArrayList<>();

        // 为BGARefreshLayout 设置代理
        refreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(this, true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.cb0);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_run);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void loadData() {
        userId = GeneralUtil.getCurrentUserId();
        MeApiClient client = new MeApiClient();
        // Uses the current pageIndex, which is still 1 at first load.
        client.getPagedFavorites(userId, pageIndex, pageSize, new MePostFirstLoadCallback(this));
    }

    /**
     * Wraps the count in a colored font tag between two strings and renders it with fromHtml.
     * Example: totalCount 5 shows the 5 in #c267a5 between text_article_pub_1 and
     * text_article_pub_2.
     */
    final void updatePublishCount(int totalCount){
        publishText = getString(R.string.text_article_pub_1)
                            + "<font color='#c267a5'>"
                            + totalCount + "</font>" + getString(R.string.text_article_pub_2);
        publishCountText.setText(GeneralUtil.fromHtml(publishText));
    }

    @Override
    protected void initData2() {
        dataListener = new MePostItemClickListener(this);

        titleBar.setNavigationOnClickListener(new MePostBackClickListener(this));
    }

    /**
     * The parameter shadows the `posts` field and is a count. Zero shows the empty layout and any
     * positive count shows the content; a negative value changes nothing.
     */
    final void updateEmptyView(int posts){

        if(posts == 0)
        {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        }
        else if(posts > 0)
        {
            emptyLayout.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
