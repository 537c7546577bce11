/*
 * Shows a paged, swipe-deletable list of test records for one data dimension, fetched through
 * DetectionPresenter, which answers through the RecordCallback methods. loadData reads "dateDay"
 * and "test_type" from the intent, creates the presenter, requests page 0 and attaches the adapter
 * and swipe menu. finishRecord either replaces the records on a refresh or appends to them on a
 * load-more, chosen by the loadingMore flag, and finishDeleteRecord removes one matched record.
 * The records list, pageIndex and loadingMore are shared by the refresh, load-more and delete
 * paths.
 */
package com.zenvonix.detection.ui.activity;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.enums.MirrorVersionType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.SwipeView.SwipeMenuListView;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.DetectionPresenter;
import com.zenvonix.detection.model.ScoreMode;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.result.adapter.RecordListAdapter;
import com.zenvonix.detection.ui.view.RecordCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AllRecordActivity extends CommonActivity implements RecordCallback {
    TitleBar titleBar;
    protected SwipeMenuListView listView;
    protected RecordListAdapter adapter;
    DetectionPresenter presenter;
    protected List<TestRecord> records=new ArrayList<>();
    /**
     * Collects the local record ids, as strings, of deleted records that were created on the
     * intent's dateDay.
     */
    protected ArrayList<String> deletedRecordIds = new ArrayList<>();
    protected String dateDay;
    SmartRefreshLayout refreshLayout;
    private GroupDataDimension dataDimension;
    private final int pageSize=20;
    /**
     * Zero-based page number sent with each request; reset to 0 on refresh and raised by one
     * before each load-more request, so a load-more that returns nothing still leaves it advanced.
     */
    private int pageIndex=0;

    public void finishPartList(SparseArray<List<TestPartType>> parts) {

    }

    @Override
    public void finishScore(List<ScoreMode> scores) {

    }

    @Override
    public void finishDeleteRecord(byte type, long recordId) {
        Logger.info(TAG, "finishDeleteRecord = " + recordId+","+records.size());
        // The scan stops at the first match; with no match the loop ends with index equal to the
        // list size.
        if (null != records && records.size() > 0) {
            int index = 0;
            int length = records.size();
            while (index < length) {
                TestRecord record = records.get(index);
                // 1：按服务器 id 匹配，否则按本地记录 id 匹配
                if (type == 1) {
                    if (record.getServerId() == recordId) {
                        // The id is collected only when the creation time, formatted by
                        // DateFormats.dateFormat, equals dateDay ignoring case; the record is
                        // removed below either way.
                        if (DateFormats.dateFormat.format(record.getCreateTime()).equalsIgnoreCase(dateDay)){
                            deletedRecordIds.add(record.getRecordId()+"");
                        }
                        break;
                    }
                } else {
                    if (record.getRecordId() == recordId) {
                        if (DateFormats.dateFormat.format(record.getCreateTime()).equalsIgnoreCase(dateDay)){
                            deletedRecordIds.add(record.getRecordId()+"");
                        }
                        break;
                    }
                }
                index++;
            }

            Logger.info(TAG, "finishDeleteRecord = " + recordId + "," + records);
            Logger.info(TAG, "finishDeleteRecord index = " + index);
            // Skips removal in the no-match case, where index equals the size; with three records
            // and a match at 1, element 1 is removed.
            if (index >= 0 && index < records.size()) {
                records.remove(index);
                adapter.setRecords(records);
                // The list view carries one header added in initListeners, so adapter index 1 sits
                // at list position 2; adding the header count closes the menu on the right row.
                listView.closeMenu(index + listView.getHeaderViewsCount());
            }
            updateEmptyView(records.size() > 0);
            Logger.info(TAG, "finishDeleteRecord = " + records);
        } else {
            updateEmptyView(false);
        }
    }
    // 新加载一部分数据，插入到原来的数据里
    private void finishLoadingMore(List<TestRecord> newRecords) {
        endLoadingMore();

        // A null or empty page means the presenter has nothing further, so load-more is switched
        // off instead of appending.
        if (newRecords!=null&&newRecords.size()>0) {
            records .addAll(newRecords);
            adapter.setRecords(records);
        }else{ // 没有再多的数据了
            markNoMoreData();
        }
    }

    private void endLoadingMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }



    // 加载更多数据
    final void loadNextPage() {
        // Raised before the request so the next page is asked for; loadingMore routes the reply
        // into finishLoadingMore.
        pageIndex++;
        loadingMore = true;
        requestRecords();
    }

    /**
     * Set by loadNextPage and cleared only by onRefreshData, so once a page has been loaded more,
     * each later finishRecord reply is appended until the next refresh.
     */
    private boolean loadingMore=false;
    @Override
    public void finishRecord(List<TestRecord> newRecords) {
        if(loadingMore){
            finishLoadingMore(newRecords);
        }else{
            finishRefresh();
            if (newRecords!=null&&newRecords.size()>0) {
                updateEmptyView(true);
                // The list reference is replaced by the returned list rather than copied, so later
                // appends and removals change that returned list object.
                records=newRecords;
                adapter.setRecords(records);
                // The title-bar menu, wired to the edit toggle in initData2, is shown only when
                // the first page has records.
                titleBar.setMenuVisible(View.VISIBLE);
            }else{
                updateEmptyView(false);
                titleBar.setMenuVisible(View.GONE);
            }
        }
    }
    private void updateEmptyView(boolean hasData) {
        if (hasData) {
            stateView.showContent();
        } else {
            stateView.showEmpty(getString(R.string.record_empty_data));
        }
    }
    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    private void markNoMoreData() {
        refreshLayout.setLoadmoreFinished(true);

    }

    private void initRefreshLayout() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new AllRecordRefreshListener(this));
        refreshLayout.setOnLoadmoreListener(new AllRecordLoadMoreListener(this));
    }

    // 刷新数据
    final void onRefreshData() {
        loadingMore=false;
        pageIndex=0;
        requestRecords();
        // The refresh indicator is stopped right after the request is issued; finishRecord stops
        // it again when the reply arrives.
        finishRefresh();
    }
    private void requestRecords(){
        // Each request asks for all sync statuses, the second mirror version, the mirror device
        // type and the intent's dimension, with pageSize 20 records at pageIndex.
        presenter.loadRecords(DataSyncStatus.SyncStatusAll.getCode(), MirrorVersionType.MirrorVersionTypeSecond,
                dataDimension, TestDeviceType.TestDeviceTypeMirror, 180, pageSize, pageIndex);

    }
    @Override
    protected void initData2() {
        titleBar.setMenuOnClickListener(new EditToggleClickListener(this));
    }

    @Override
    protected void initListeners() {
        Analytics.trackEventByRegion(activity, "mine_MyHistory_click");
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        listView = (SwipeMenuListView) findViewById(R.id.listview);
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.header_item_list_record, null));
        initRefreshLayout();
        initStateView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_record;
    }

    @Override
    protected void loadData() {
        stateView.showLoading();
        dateDay=getIntent().getStringExtra("dateDay");
        presenter=new DetectionPresenter(this,this);
        dataDimension = GroupDataDimension.fromCode(getIntent().getIntExtra(
                "test_type",
                GroupDataDimension.GroupDimensionUnknown.getCode()));
        requestRecords();

        adapter = new RecordListAdapter(this, records, new RecordItemListener(this), true);
        listView.setAdapter(adapter);
        SwipeMenuCreator creator = new SwipeMenuCreator(this);
        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new RecordDeleteListener(this));
    }
}
