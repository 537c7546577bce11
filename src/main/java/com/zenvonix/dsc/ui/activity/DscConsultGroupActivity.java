/*
 * Lists the community home's groups and opens the post editor for the group the user picks.
 * initListeners sets up the list and the state view, and loadData shows the loading state and asks
 * a new HomePresenterImpl for the current user's home. The presenter answers through showContent
 * or showLoadingError, which switch the state view to content or error. A tap on a group reaches
 * startEditUgcPost through ConsultItemClickListener.
 */
package com.zenvonix.dsc.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.post.detail.HomePresenter;
import app.post.detail.HomePresenterImpl;
import app.post.detail.HomeView;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.dsc.model.DscHomeBean;
import com.zenvonix.dsc.ui.adapter.GroupAdapter;
import com.zenvonix.skintouch.dsc.R;
import com.zenvonix.user.session.SessionManager;

/**
 * Ask the groups (route activity://dsc_consult_group_activity): lists the groups of the community
 * home; picking one opens the post editor for that group, after a login if needed.
 */
public class DscConsultGroupActivity extends DscBaseActivity implements HomeView<DscHomeBean> {

    /**
     * Set in initListeners; showContent needs it set before a result arrives.
     */
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dsc_consult_group;
    }

    @Override
    protected void initListeners() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initStateView();
    }

    @Override
    protected void initData2() {
    }

    @Override
    protected void loadData() {
        stateView.showLoading();
        // A new presenter is made on each load, and setPresenter keeps nothing, so no presenter
        // outlives a load.
        new HomePresenterImpl(this).loadHome(GeneralUtil.getCurrentUserIdString());
    }

    @Override
    public void setPresenter(HomePresenter<DscHomeBean> presenter) {
    }

    @Override
    public void showContent(DscHomeBean home) {
        // The adapter is rebuilt from the fresh group list on each successful load.
        recyclerView.setAdapter(new GroupAdapter(this, home.getGroupList(), new ConsultItemClickListener(this)));
        stateView.showContent();
    }

    @Override
    public void showLoadingError() {
        stateView.showError();
    }

    /**
     * Logged-out users are sent to login and the editor is not opened; the group id and name go to
     * the editor as extras.
     */
    final void startEditUgcPost(int groupId, String groupName) {
        if (!SessionManager.getInstance().isLoggedIn(this)) {
            requireLogin();
            return;
        }
        Intent intent = new Intent(this, EditUgcPostActivity.class);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("key_group_name", groupName);
        startActivity(intent);
    }
}
