package com.zenvonix.me.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.ItemSpaceDecoration;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.refresh.BGAMeiTuanRefreshViewHolder;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.MyMessageModel;
import com.zenvonix.me.ui.adapter.MyMessageAdapter;

import java.util.List;

public class MyMsgActivity extends CommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private TitleBar titleBar;
    private LinearLayout emptyLayout;
    BGARefreshLayout refreshLayout;
    private RecyclerView messageList;
    List<MyMessageModel> messages;
    MyMessageAdapter messageAdapter;
    ItemClickListener messageListener;
    int messageTotal;
    /**
     * Page numbers start at 1 and are sent with pageSize on every request.
     */
    int page=1;
    int pageSize=10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    private void onRefreshData(){
        // Refresh always asks for the first page again.
        page=1;
        new MeApiClient().getPagedPushMessages(page, pageSize, new MyMsgRefreshCallback(this));
    }

    @Override
    protected void loadData() {
        new MeApiClient().getPagedPushMessages(page, pageSize, new MyMsgLoadCallback(this));
        // The adapter captures messages and messageListener when it is built, so initData2 must
        // have set the listener before loadData runs.
        messageAdapter=new MyMessageAdapter(this,messages,messageListener);
        messageList.setAdapter(messageAdapter);
    }

    @Override
    protected void initData2() {
        messageListener=new MessageItemClickListener(this);
        titleBar.setNavigationOnClickListener(new MyMsgBackClickListener(this));
    }

    @Override
    protected void initListeners() {
        Analytics.trackEventByRegion(activity,"mine_MyNews_click");
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_no_content);
        refreshLayout=(BGARefreshLayout)findViewById(R.id.refreshLayout);
        messageList=(RecyclerView)findViewById(R.id.rv_message);
        messageList.setLayoutManager(new LinearLayoutManager(activity));
        // Messages are stacked vertically with 10dp of spacing converted to pixels.
        messageList.addItemDecoration(new ItemSpaceDecoration(AppUtils.dpToPx(10.0F)));
        BGAMeiTuanRefreshViewHolder refreshViewHolder=new BGAMeiTuanRefreshViewHolder(this,true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.cb0);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_run);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        onRefreshData();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented first, so after the first page the next request is for page 2; returning
        // true means more data is always assumed.
        page+=1;
        new MeApiClient().getPagedPushMessages(page, pageSize, new MyMsgLoadMoreCallback(this));
        return true;
    }

    final void toggleEmptyView(int total){
        // Zero hides the refresh layout behind the empty view, a positive total shows it, and a
        // negative total changes nothing.
        if (total == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.INVISIBLE);
        } else if (total > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
            refreshLayout.setVisibility(View.VISIBLE);
        }
    }

}
