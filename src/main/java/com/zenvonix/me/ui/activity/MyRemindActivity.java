package com.zenvonix.me.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.RecyclerView.ItemSpaceDecoration;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.refresh.BGAMeiTuanRefreshViewHolder;
import com.zenvonix.cblib.common.widget.refresh.BGARefreshLayout;
import com.zenvonix.me.R;
import com.zenvonix.me.api.MeApiClient;
import com.zenvonix.me.model.ShowRemindBean;
import com.zenvonix.me.ui.adapter.RemindAdapter;

import java.util.ArrayList;

public class MyRemindActivity extends CommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    private TitleBar titleBar;
    private LinearLayout contentLayout;
    private LinearLayout emptyLayout;
    BGARefreshLayout refreshLayout;
    private RecyclerView remindList;
    ArrayList<ShowRemindBean> reminds;
    RemindAdapter remindAdapter;
    int userId;
    /**
     * The number of rows last counted in reminds, which is what toggleEmptyView receives.
     */
    int remindCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_remind;
    }

    @Override
    protected void initData2() {
        titleBar.setNavigationOnClickListener(new MyRemindCloseListener(this));
    }

    @Override
    protected void loadData() {
        userId= GeneralUtil.getCurrentUserId();
        // The result comes back through the callback; the adapter built next wraps the same
        // reminds list, so rows added by the callback appear once it notifies the adapter.
        new MeApiClient().getUserProfile(userId,new RemindLoadCallback(this));
        remindAdapter=new RemindAdapter(this,reminds,new RemindItemListener(this));
        // A one-column grid lays the reminders out as a single vertical list.
        remindList.setLayoutManager(new GridLayoutManager(this, 1));
        remindList.addItemDecoration(new ItemSpaceDecoration(AppUtils.dpToPx(1.0F)));
        remindList.setAdapter(remindAdapter);
    }

    @Override
    protected void initListeners() {
        refreshLayout=(BGARefreshLayout)findViewById(R.id.refreshLayout);
        titleBar=(TitleBar)findViewById(R.id.title_bar);
        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        emptyLayout = (LinearLayout)findViewById(R.id.ll_no_content);
        remindList=(RecyclerView)findViewById(R.id.rv_remind);
        reminds=new ArrayList<>();
        BGAMeiTuanRefreshViewHolder refreshViewHolder=new BGAMeiTuanRefreshViewHolder(this,true);
        refreshViewHolder.setPullDownImageResource(R.mipmap.cb0);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.bga_refresh_mt_change_to_release_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.bga_refresh_run);
        refreshLayout.setDelegate(this);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Uses the userId stored by loadData, so it depends on loadData having run first.
        new MeApiClient().getUserProfile(userId,new RemindLoadCallback2(this));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more re-fetches the whole profile, since this request has no page argument;
        // returning true always allows it.
        new MeApiClient().getUserProfile(userId,new RemindLoadSimpleCallback(this));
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
