/*
 * List screen for the current user's collected articles, built on BaseListFragment's refresh,
 * load-more and state views. initEvents requests one page of 10 through MeApiClient, and
 * CollectionArticleCallback sends the reply back to showContent for the first page or
 * onLoadSuccess for further pages. Both methods append to the shared articles list and push it to
 * the adapter. The header counter is rebuilt from the response total. Refreshing, or coming back
 * from a detail screen with RESULT_OK, clears the list and requests again.
 */
package com.zenvonix.me.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvonix.cblib.ui.base.BaseListFragment;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.ListDividerDecoration;
import com.zenvonix.dsc.ui.activity.PgcPostDetailActivity;
import com.zenvonix.dsc.ui.activity.UgcPostDetailActivity;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.CollectionArticleBean;
import com.zenvonix.me.model.CollectionArticleMode;
import com.zenvonix.me.ui.adapter.CollectionArticleAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectionArticleFragment extends BaseListFragment implements ItemClickListener {
    /**
     * Passed to every detail activity started here and matched in onActivityResult, so only
     * results for these launches trigger a reload.
     */
    private final int requestCode = 113;
    private TextView titleView;
    private RecyclerView recyclerView;
    private CollectionArticleAdapter adapter;
    private List<CollectionArticleBean> articles = new ArrayList<>();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        titleView = (TextView) findView(R.id.tv_article_pub);
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        // initStateView and setRefreshListeners come from the base class; refreshLayout must be
        // assigned before setRefreshListeners so the listeners attach to this layout.
        initStateView();
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_layout);
        setRefreshListeners();
        adapter = new CollectionArticleAdapter(getContext(), this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is not attached here; showContent sets it on the RecyclerView once the first
        // page arrives.
        recyclerView.addItemDecoration(new ListDividerDecoration(this.context, 1));

        // Shows a count of 0 until the server reports its total.
        updateCount(0);
    }



    @Override
    protected View createContentView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frm_me_col_post, null, false);
    }

    @Override
    public int getEmptyTextRes() {
        return R.string.text_collection_no_content;
    }

    @Override
    protected void initEvents() {
        int userId = GeneralUtil.getCurrentUserId();
        MeApiClient apiClient = new MeApiClient();
        // currentPage is kept by the base class; the page size is fixed at 10, and the reply
        // always goes through CollectionArticleCallback.
        apiClient.getUserPage(userId, currentPage, 10, new CollectionArticleCallback(this));
    }

    @Override
    public void onLoadMoreSuccess() {
        super.onLoadMoreSuccess();
        initEvents();
    }

    @Override
    public void onRefreshSuccess() {
        super.onRefreshSuccess();
        // Clearing before the request makes the refreshed first page replace the old items instead
        // of being appended to them.
        articles.clear();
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
    public void onItemClick(View view, int postId, int position) {
        // position indexes articles directly. State 1 opens the post detail: a view tag of 0 opens
        // the PGC screen, any other tag the UGC screen, and a null tag opens nothing. State 0 only
        // shows a toast.
        if (articles.get(position).getStateId() == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("post_id", postId);
            if (view.getTag() != null) {
                if ((int)view.getTag() == 0) {
                    AppUtils.startActivityForResult(getActivity(), PgcPostDetailActivity.class, requestCode, bundle);
                } else {
                    AppUtils.startActivityForResult(getActivity(), UgcPostDetailActivity.class, requestCode, bundle);
                }
            }
        } else if (articles.get(position).getStateId() == 0) {
            Toast.makeText(getContext(), R.string.text_no_collected_article, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showContent(Object mode) {
        super.showContent(mode);
        CollectionArticleMode collectionArticleMode = (CollectionArticleMode) mode;
        updateCount(collectionArticleMode.getTotal());
        List<CollectionArticleBean> articleList = collectionArticleMode.getList();
        // An empty or null first page shows the empty state, but the adapter is still set below
        // with whatever articles holds.
        if (articleList == null || articleList.size() == 0) {
            showEmpty();
        } else {
            articles.addAll(articleList);
        }
        adapter.setArticles(articles);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLoadSuccess(Object mode) {
        super.onLoadSuccess(mode);
        CollectionArticleMode collectionArticleMode = (CollectionArticleMode) mode;
        List<CollectionArticleBean> articleList = collectionArticleMode.getList();
        // An empty or null further page tells the base class there is no more data; the list is
        // left as it was.
        if (articleList == null || articleList.size() == 0) {
            onNoMoreData();
        } else {
            articles.addAll(articleList);
        }
        adapter.setArticles(articles);
        adapter.notifyDataSetChanged();
    }

    /**
     * The isAdded check keeps getString from being called while the fragment is detached. For a
     * total of 5 the text is string one, then "<font color='#c267a5'>5</font>", then string two,
     * rendered as HTML.
     */
    final void updateCount(int total) {
        if (isAdded()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getString(R.string.text_article_collect_1));
            builder.append("<font color='#c267a5'>");
            builder.append(total);
            builder.append("</font>");
            builder.append(getString(R.string.text_article_pub_2));
            titleView.setText(GeneralUtil.fromHtml(builder.toString()));
        }
    }
}
