/*
 * Shows the user's hair-removal nursing plans in a list with swipe-to-delete menus and
 * pull-to-refresh. Plans are fetched through HairRemoveManager.fetchNursedPlans on load and on
 * refresh. bindPlans reads the stored plans, sorts them and maps each one by body part to an
 * IplNursingData from NursingConfig, filling in the next date, days remaining and ids. With no
 * plans, a header shows a no-plan or no-network message. A swipe delete calls
 * HairRemoveApi.fetchPlan with the row position; deletePlan then removes the plan from the
 * manager, plans and nursingDataList. Tapping a row makes its plan current and opens
 * IplMyPartPlanActivity.
 */
package com.zenvonix.hr.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.refreshView.VerticalSwipeRefreshLayout;
import com.zenvonix.cblib.mirror.common.wifi.WifiController;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.yydcdut.sdlv.SlideAndDragListView;
import com.yydcdut.sdlv.Menu;
import com.yydcdut.sdlv.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The activity is its own refresh listener and its own delete, click and menu listener.
 * initListeners and initUiAndListener register it on the views.
 */
public class IplMyNursingPlanActivity extends IplBaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, SlideAndDragListView.OnItemDeleteListener,
        SlideAndDragListView.OnListItemClickListener, SlideAndDragListView.OnMenuItemClickListener {

    private SlideAndDragListView listView;
    /**
     * Holds the two swipe-menu definitions built by initMenu; bindPlans passes them to the list.
     */
    private List<Menu> menuItems;
    /**
     * Header that replaces the list content when there are no plans. bindPlans removes it first on
     * every bind so it is never added twice.
     */
    private View emptyHeaderView;
    VerticalSwipeRefreshLayout swipeRefreshLayout;//下拉刷新控件
    SparseArray<IplNursingData> nursingDataByPart;//以部位为key的套餐字典
    List<IplNursingData> nursingDataList = new ArrayList<>();//用于页面显示的套餐列表
    /**
     * Sorted copy of the stored plans; onListItemClick indexes into it.
     */
    ArrayList<IplHairRemovePlan> plans;
    /**
     * The adapter is created with this activity.
     */
    private BaseAdapter adapter = new NursingPlanAdapter(this);

    @Override
    protected void loadData() {
        // The initial load shows the progress indicator and stops any swipe animation before
        // fetching.
        showProgress("");//loading动画
        swipeRefreshLayout.setRefreshing(false);//停止下拉刷新的动画
        loadPlans();
    }

    private void loadPlans(){
        // Shared by loadData and onRefresh; NursingPlanLoadCallback receives the fetched plans.
        HairRemoveManager.getInstance().fetchNursedPlans(new NursingPlanLoadCallback(this));
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void initListeners() {
        // activity is set before any view setup that uses it.
        activity = this;
        listView = (SlideAndDragListView) findViewById(R.id.list);
        // A 10 dp spacer header in the margin colour. Because it takes list position 0, click
        // positions are shifted by one.
        View headerView = new View(activity);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(10.0F));
        headerView.setLayoutParams(layoutParams);
        headerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.margin_bg));
        listView.addHeaderView(headerView);
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.title_color, R.color.base_color);
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // The part-keyed dictionary is read once here. Every later bind takes its display objects
        // from it.
        nursingDataByPart = NursingConfig.getInstance().getNursingDataByPart();
        initUiAndListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_my_nursing_plan;
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        loadPlans();
    }

    /**
     * 绑定套餐数据
     */
    void bindPlans(ArrayList<IplHairRemovePlan> plans){
        if(emptyHeaderView != null){
            listView.removeHeaderView(emptyHeaderView);
        }
        nursingDataList.clear();
        // The list is taken from HairRemoveManager.loadNursedPlans rather than from the argument.
        this.plans = HairRemoveManager.getInstance().loadNursedPlans();
        if(this.plans == null || this.plans.size() == 0){
            // The empty message depends on connectivity: no plans when online, network unavailable
            // when offline.
            if(WifiController.getInstance().isNetworkConnected()){
                emptyHeaderView = createEmptyView(R.string.ipl_null_plan);
            }else{
                emptyHeaderView = createEmptyView(R.string.network_no_available);
            }
            listView.addHeaderView(emptyHeaderView);
            // Dividers are hidden while only the empty header shows and set to 1 px when there are
            // rows.
            listView.setDividerHeight(0);
        }else{
            listView.setDividerHeight(1);
            // Ordered by NursingPlanDayComparator before mapping, so nursingDataList follows the
            // same order.
            Collections.sort(this.plans, new NursingPlanDayComparator(this));
            if(this.plans != null){
                for(IplHairRemovePlan plan: this.plans){
                    IplNursingData nursingData = nursingDataByPart.get(plan.getPartId());
                    // Plans whose part has no entry in the dictionary are skipped, so
                    // nursingDataList can be shorter than plans.
                    if(nursingData == null){
                        continue;
                    }
                    // bindPlans sets these fields on the dictionary's own objects rather than on
                    // new ones.
                    nursingData.setNextDayCount(DateUtils.daysFromNow(plan.getNextHairRemoveDate(),"yyyy-MM-dd"));
                    nursingData.setNextNursingDay(plan.getNextHairRemoveDate());
                    nursingData.setPlanId(plan.getId());
                    nursingData.setPartId(plan.getPartId());
                    nursingDataList.add(nursingData);
                }
            }
        }
        // The menus and adapter are reset after the data is rebuilt, so the list redraws from
        // nursingDataList.
        listView.setMenu(menuItems);
        listView.setAdapter(adapter);
    }

    /**
     * 删除套餐
     */
    final void deletePlan(final int position){
        // Out-of-range positions are ignored.
        if(position >= 0 && position < nursingDataList.size()) {
            HairRemoveManager.getInstance().deleteNursedPlan(nursingDataList.get(position).getPlanId());
            // Both removals read the entry at position, so they must happen before
            // nursingDataList.remove shifts the list.
            removePlanById(String.valueOf(nursingDataList.get(position).getPlanId()));
            nursingDataList.remove(position);
            AppUtils.showToastByResId(R.string.deleted);
            // After the last plan is removed, the empty header is reused or created with the
            // no-plan text and dividers are hidden.
            if (nursingDataList == null || nursingDataList.size() == 0) {
                if (emptyHeaderView == null) {
                    emptyHeaderView = createEmptyView(R.string.ipl_null_plan);
                }
                listView.addHeaderView(emptyHeaderView);
                listView.setDividerHeight(0);
            }
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Ids are compared as strings. Only the first match is removed, and nothing happens when plans
     * is null or no id matches.
     */
    private void removePlanById(String planId){
        if(plans == null){
            return;
        }
        for(int i = 0; i < plans.size(); i++){
            if(planId.equals(String.valueOf(plans.get(i).getId()))){
                plans.remove(i);
                return;
            }
        }
    }

    /**
     * 初始化侧滑菜单
     */
    public void initMenu() {
        // Builds two menus that differ only in the last Menu constructor argument (0 and 1). Each
        // has a 60 dp red delete button on the right and a zero-width left item that carries the
        // background and icon.
        menuItems = new ArrayList<Menu>(2);
        String deleteStr = getString(R.string.ipl_delete);
        Menu item = new Menu(false, true, 0);
        ColorDrawable bgDraw = new ColorDrawable(ContextCompat.getColor(activity, R.color.bg_color));
        MenuItem.Builder builder = new MenuItem.Builder();
        int width = (int) getResources().getDimension(R.dimen.dp60);
        builder.setWidth(width);
        builder.setBackground(new ColorDrawable(Color.RED));
        builder.setText(deleteStr);
        builder.setDirection(MenuItem.DIRECTION_RIGHT);
        builder.setTextColor(Color.WHITE);
        builder.setTextSize(16);
        item.addItem(builder.build());
        MenuItem.Builder builderBg = new MenuItem.Builder();
        builderBg.setWidth(0);
        builderBg.setBackground(bgDraw);
        builderBg.setDirection(MenuItem.DIRECTION_LEFT);
        builderBg.setIcon(ContextCompat.getDrawable(activity, R.drawable.device_ipl));
        item.addItem(builderBg.build());
        menuItems.add(item);

        Menu item_02 = new Menu(false, true, 1);
        MenuItem.Builder builder_02 = new MenuItem.Builder();
        int width_02 = (int) getResources().getDimension(R.dimen.dp60);
        builder_02.setWidth(width_02);
        builder_02.setBackground(new ColorDrawable(Color.RED));
        builder_02.setText(deleteStr);
        builder_02.setDirection(MenuItem.DIRECTION_RIGHT);
        builder_02.setTextColor(Color.WHITE);
        builder_02.setTextSize(16);
        item_02.addItem(builder_02.build());
        MenuItem.Builder builderBg_02 = new MenuItem.Builder();
        builderBg_02.setWidth(0);
        builderBg_02.setBackground(bgDraw);
        builderBg_02.setDirection(MenuItem.DIRECTION_LEFT);
        builderBg_02.setIcon(ContextCompat.getDrawable(activity, R.drawable.device_ipl));
        item_02.addItem(builderBg_02.build());
        menuItems.add(item_02);
    }

    /**
     * Must run before bindPlans, which passes menuItems to the list.
     */
    public void initUiAndListener() {
        initMenu();
        listView.setOnMenuItemClickListener(this);
        listView.setOnItemDeleteListener(this);
        listView.setOnListItemClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Unlike the setup screens, back closes this screen directly, with no dialog.
        finish();
    }

    @Override
    public void onItemDelete(final View view, final int position) {
        // Bounds are checked against nursingDataList. The callback receives the same
        // position.
        if(position >= 0 && position < nursingDataList.size()) {
            IplNursingData nursingData = nursingDataList.get(position);
            HairRemoveApi api = new HairRemoveApi();
            // The user id and plan id are turned into strings by appending "".
            api.fetchPlan(GeneralUtil.getCurrentUserId() + "", nursingData.getPlanId() + "", new NursingPlanRemoveCallback(this, position));
        }
    }

    @Override
    public void onListItemClick(View v, int position) {
        // The spacer header comes first, so list position 1 is plan 0.
        if(plans == null){
            return;
        }
        position = position - 1;//因为添加header后position比原始position大1，所以进行此操作
        if(position >= 0 && position < plans.size()) {
            IplHairRemovePlan plan = plans.get(position);
            if (plan != null) {
                // The plan is made current only when it is non-null, but the part-plan screen is
                // opened with key_type 1 either way.
                HairRemoveManager.getInstance().setCurrentPlan(plan);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("key_type", 1);
            AppUtils.startActivityWithBundle(activity, IplMyPartPlanActivity.class, bundle);
        }
    }

    @Override
    public int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction) {
        // View types 0 and 1 use the same mapping; any other type returns 0.
        int viewType = adapter.getItemViewType(itemPosition);
        switch (viewType) {
            case 0:
                return resolveMenuType(buttonPosition, direction);
            case 1:
                return resolveMenuType(buttonPosition, direction);
            default:
                return 0;
        }
    }

    /**
     * Maps a button to the library's return code. For direction -1, buttons 0, 1 and 2 give 2, 0
     * and 1. For direction 1, button 0 gives 1. Every other combination gives 0.
     */
    private int resolveMenuType(int buttonPosition, int direction){
        switch (direction) {
            case -1:
                switch (buttonPosition) {
                    case 0:
                        return 2;
                    case 1:
                        return 0;
                    case 2:
                        return 1;
                    default:
                        return 0;
                }
            case 1:
                switch (buttonPosition) {
                    case 0:
                        return 1;
                    default:
                        return 0;
                }
            default:
                return 0;
        }
    }

}
