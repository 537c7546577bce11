package com.zenvonix.me.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.refresh.BGAMeiTuanRefreshViewHolder;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.listener.ItemClickListener;
import com.zenvonix.me.model.BeautyGroupBean;
import com.zenvonix.me.ui.adapter.BeautyGroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends CommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    TitleBar titleBar;
    BGARefreshLayout refreshLayout;
    LinearLayout contentLayout;
    LinearLayout emptyLayout;
    TextView joinGroupText;
    RecyclerView groupList;
    BeautyGroupAdapter groupAdapter;
    List<BeautyGroupBean> groups;
    ItemClickListener groupListener;
    /**
     * Set only in loadData, and refresh and load-more reuse it, so they rely on loadData having
     * run first; before that it is 0.
     */
    int userGroupId;
    int groupCount;
    /**
     * Page numbers start at 1; page and pageSize are passed straight to the request.
     */
    int page=1;
    int pageSize=10;
    private final int requestCode=112;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this screen's own request code with a successful result; loadData keeps
        // the current page rather than resetting it.
        if(requestCode==this.requestCode&&resultCode== Activity.RESULT_OK)
            loadData();
    }

    @Override
    protected void initData2() {
        groupListener=new GroupItemClickListener(this);
        titleBar.setNavigationOnClickListener(new GroupBackClickListener(this));
    }

    @Override
    protected void loadData() {
        MeApiClient apiClient=new MeApiClient();
        userGroupId= GeneralUtil.getCurrentUserId();
        apiClient.getPagedSkinRecords(userGroupId,page,pageSize,new GroupJoinModeCallback(this));
    }

    @Override
    protected void initListeners() {
        Analytics.trackEventByRegion(activity,"mine_MyGroup_click");
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_no_content);
        joinGroupText=(TextView)findViewById(R.id.tv_join_group);
        groupList=(RecyclerView)findViewById(R.id.rv_group);
        refreshLayout=(BGARefreshLayout)findViewById(R.id.refreshLayout);
        groups=new ArrayList<>();
        BGAMeiTuanRefreshViewHolder refreshViewHolder=new BGAMeiTuanRefreshViewHolder(this,true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.cb0);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_run);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    String joinText;

    final void showJoinedCount(int count){
        // The count is wrapped in a colored font tag; a count of 3 gives the first text, then 3 in
        // that color, then the second text, rendered through fromHtml.
        joinText=this.getString(R.string.text_have_join_group_1) + "<font color='#c267a5'>"
                +count+"</font>" + this.getString(R.string.text_have_join_group_2);
        joinGroupText.setText(GeneralUtil.fromHtml(joinText));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down always restarts from the first page.
        page=1;
        MeApiClient apiClient=new MeApiClient();
        apiClient.getPagedSkinRecords(userGroupId,page,pageSize,new MyGroupLoadCallback(this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request, so after the first page the next call asks for
        // page 2; returning true in every case treats more data as always available.
        page+=1;
        MeApiClient apiClient=new MeApiClient();
        apiClient.getPagedSkinRecords(userGroupId,page,pageSize,new MyGroupMoreCallback(this));
        return true;
    }

    final void toggleEmptyView(int total){
        // Zero shows the empty view, a positive total shows the content, and a negative total
        // leaves both views unchanged.
        if (total == 0){
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.INVISIBLE);
        } else if (total > 0) {
            emptyLayout.setVisibility(View.INVISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }
}
