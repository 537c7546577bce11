/*
 * Lists the user's hair-removal records, one row per body part, each row holding a horizontal
 * strip of photos with their times. loadData first takes the part-name map from NursingConfig and
 * then calls onRefresh, which shows both loading indicators and asks HairRemoveManager to fetch
 * records through a RecordLoadCallback that holds this activity. showRecords sorts a list and
 * installs it in the single RecordAdapter. Each bound row gets its own layout manager and
 * PhotoAdapter. A result for requestCode re-reads the manager's records without a new fetch, and
 * only once an adapter exists.
 */
package com.zenvonix.hr.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.lv.VerticalListView;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.RecyclerView.SpaceItemDecoration;
import com.zenvonix.cblib.common.widget.empty.DataEmptyView;
import com.zenvonix.cblib.common.widget.refreshView.VerticalSwipeRefreshLayout;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.IplHrRecord;
import com.zenvonix.hr.mudule.IplNursingData;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collections;

public class IplRecordActivity extends IplBaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    DataEmptyView emptyView;
    VerticalListView listView;
    RecordAdapter adapter;
    VerticalSwipeRefreshLayout refreshLayout;
    /**
     * Keyed by part id: getView looks up record.getPartId() here to get the row title, so it must
     * be filled before any row is bound.
     */
    SparseArray<IplNursingData> nursingDataMap;

    /**
     * The onActivityResult parameter has the same name, so the comparison there must use
     * this.requestCode; results for any other code are ignored.
     */
    final int requestCode = 0x101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_record;
    }

    @Override
    protected void loadData() {
        nursingDataMap = NursingConfig.getInstance().getNursingDataByPart();
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == this.requestCode){
            // A null adapter means no list has been shown yet, so the result is dropped and the
            // pending fetch fills the list instead.
            if(adapter != null){
                ArrayList<IplHrRecord> records = HairRemoveManager.getInstance().getRecords();
                showRecords(records);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void initListeners() {
        listView = findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyView);
        emptyView.setText(R.string.ipl_e_no_result);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        // The swipe layout is optional here; without it, pull-to-refresh is simply not wired.
        if(refreshLayout != null){
            // The same colour is passed three times so every segment of the spinner animation uses
            // it.
            refreshLayout.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimaryDark, R.color.colorPrimaryDark);
            refreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onRefresh() {
        // The loading indicator and the pull spinner are both started before the fetch; the
        // outcome comes back through RecordLoadCallback.
        showLoading("");
        refreshLayout.setRefreshing(true);
        HairRemoveManager hairRemoveManager = HairRemoveManager.getInstance();
        hairRemoveManager.fetchRecords(new RecordLoadCallback(this));
    }

    void showRecords(ArrayList<IplHrRecord> lsData) {
        // For null or empty input the empty view text depends on connectivity: no-result when the
        // network is up, no-network otherwise.
        if(lsData == null || lsData.size() == 0){
            if(isNetworkAvailable()){
                emptyView.setText(R.string.ipl_e_no_result);
            }else{
                emptyView.setText(R.string.network_no_available);
            }
            listView.setEmptyView(emptyView);
            listView.setDividerHeight(0);
        }else{
            // Sorts in place, so the caller's list itself is reordered before it reaches the
            // adapter.
            Collections.sort(lsData, new RecordPartComparator(this));
        }
        // The adapter is built once and later calls only swap its list; setAdapter runs every time
        // so the list rebuilds its rows from the new data.
        if(adapter == null){
            adapter = new RecordAdapter(activity, lsData);
        }else{
            adapter.setRecords(lsData);
        }
        listView.setAdapter(adapter);
    }

    /**
     * Holds one item animator and one spacing decoration, which every row's RecyclerView shares.
     */
    private class RecordAdapter extends BaseAdapter{

        ArrayList<IplHrRecord> records;
        LayoutInflater layoutInflater;
        LinearLayoutManager layoutManager;
        DefaultItemAnimator itemAnimator;
        SpaceItemDecoration itemDecoration;
        RecordAdapter(Context context, ArrayList<IplHrRecord> lsData){
            layoutInflater = LayoutInflater.from(context);
            itemAnimator = new DefaultItemAnimator();
            // The 5 dp gap between photos in a row is converted to pixels once here.
            itemDecoration = new SpaceItemDecoration(AppUtils.dpToPx(5.0f));
            records = lsData;
        }

        void setRecords(ArrayList<IplHrRecord> records){
            this.records = records;
        }

        @Override
        public int getCount() {
            // A null list, which showRecords can pass for an empty result, counts as zero rows.
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            RecordItemHolder holder;
            // Animator and decoration are attached only when a row is inflated; a recycled row
            // keeps them, so decorations do not pile up on reuse.
            if(view == null){
                view = layoutInflater.inflate(R.layout.layout_record_item, viewGroup, false);
                holder = new RecordItemHolder();
                holder.tvTitle = view.findViewById(R.id.tv_title);
                holder.recyclerView = view.findViewById(R.id.recycleView);
                holder.recyclerView.setItemAnimator(itemAnimator);
                holder.recyclerView.addItemDecoration(itemDecoration);
                view.setTag(holder);
            }else{
                holder = (RecordItemHolder) view.getTag();
            }
            IplHrRecord record = records.get(i);
            IplNursingData data = nursingDataMap.get(record.getPartId());
            // When the part id has no entry in the map, the title is cleared.
            if(data != null){
                holder.tvTitle.setText(data.getPartName());
            }else{
                holder.tvTitle.setText("");
            }
            // A new LinearLayoutManager is made per bind because a layout manager can belong to
            // only one RecyclerView; the field keeps only the latest one.
            layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.recyclerView.setLayoutManager(layoutManager);
            // A fresh PhotoAdapter for this record's part list replaces whatever the recycled row
            // showed before.
            PhotoAdapter photoAdapter = new PhotoAdapter(activity, record.getPartRecordList());
            holder.recyclerView.setAdapter(photoAdapter);
            return view;
        }
    }

    /**
     * Cached in the row view's tag so getView skips findViewById on reuse.
     */
    private static class RecordItemHolder{
        TextView tvTitle;
        RecyclerView recyclerView;
    }

    /**
     * Its view fields are filled by onCreateViewHolder after construction, not by the constructor.
     */
    private static class RecordPhotoHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView imageView;
        TextView tvDateTime;

        RecordPhotoHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds one part record per horizontal item: its time text, its picture loaded by Fresco from
     * the record's URL, and a click listener on the image.
     */
    public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater layoutInflater;
        ArrayList<IplHrRecord.IplHrPartRecord> recordList;
        final IplRecordActivity outer = IplRecordActivity.this;

        PhotoAdapter(Activity context, ArrayList<IplHrRecord.IplHrPartRecord> lsData){
            layoutInflater = LayoutInflater.from(context);
            recordList = lsData;
        }

        @Override
        public int getItemCount() {
            return recordList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // onCreateViewHolder here returns only RecordPhotoHolder, so this branch handles every
            // item it creates.
            if(viewHolder instanceof RecordPhotoHolder){
                RecordPhotoHolder holder = (RecordPhotoHolder)viewHolder;
                IplHrRecord.IplHrPartRecord partRecord = recordList.get(position);
                //显示时间
                holder.tvDateTime.setText(partRecord.getHairRemoveTimeByLng());
                //显示照片
                Uri uri = Uri.parse(partRecord.getThirdPartyPictureUrl());
                // A new Fresco controller is built on each bind, so a recycled holder shows the
                // URL of its new position.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
                holder.imageView.setController(controller);
                //设置点击事件
                holder.imageView.setOnClickListener(new RecordItemClickListener(this, viewHolder));
            }
        }

        @Override
        public RecordPhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached; RecyclerView
            // attaches it.
            View view = layoutInflater.inflate(R.layout.layout_daily_item, parent, false);
            RecordPhotoHolder viewHolder = new RecordPhotoHolder(view);
            viewHolder.imageView = view.findViewById(R.id.iv_photo);
            viewHolder.tvDateTime = view.findViewById(R.id.tv_date_time);
            return viewHolder;
        }
    }
}
