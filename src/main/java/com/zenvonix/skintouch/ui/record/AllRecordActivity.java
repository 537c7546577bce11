/*
 * Lists up to 180 mirror-device test records in a swipe-menu list and lets the user delete them;
 * it reports back which deleted records fall on the day passed in as "dateDay". onCreate loads the
 * records through RecordPresenter before initViews builds the adapter on that list. The presenter
 * then calls back into the RecordView methods. finishRecord replaces the list, and
 * finishDeleteRecord drops one entry and collects its id. On back press, exitActivity returns
 * those ids to the caller under result code 100.
 */
package com.zenvonix.skintouch.ui.record;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.enums.DataSyncStatus;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.record.presenter.RecordPresenter;
import com.zenvonix.skintouch.record.view.RecordView;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;
import com.zenvonix.skintouch.ui.common.widget.SwipeView.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class AllRecordActivity extends BaseActivity implements RecordView{

    static final String TAG=AllRecordActivity.class.getSimpleName();

    RecordPresenter presenter;  // 逻辑控制

    ItemTitlebar titleBar;

    protected String dateDay;

    protected RecordAdapter adapter;

    protected SwipeMenuListView listView;

    /**
     * Local record ids, as strings, of deleted records whose creation day matches dateDay; sent
     * back as the "SkinId" extra on exit.
     */
    protected ArrayList<String> deletedIds = new ArrayList<String>();
    protected List<TestRecord> records = new ArrayList<TestRecord>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_record);
        // If the extra is absent this is null, and equalsIgnoreCase(null) returns false, so no
        // deletion is ever collected into deletedIds.
        dateDay=getIntent().getStringExtra("dateDay");
        presenter = new RecordPresenter(this, this);
        // Must run before initViews, because the adapter is built on this same list instance.
        records = presenter.loadRecords(DataSyncStatus.SyncStatusAll.getCode(), TestDeviceType.TestDeviceTypeMirror, 180);
        initViews();
    }

    protected void initViews(){
        titleBar=(ItemTitlebar)findViewById(R.id.title_bar);
        titleBar.setClickListener2(new TitleBarClickListener(this));
        listView = (SwipeMenuListView) findViewById(R.id.listview);
        // The header is added before setAdapter, which older ListView versions require.
        View listviewHeader= LayoutInflater.from(this).inflate(R.layout.list_item_record, null);
        listView.addHeaderView(listviewHeader);
        adapter = new RecordAdapter(this, records, new RecordDeleteListener(this),true);
        listView.setAdapter(adapter);
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event;
        listView.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    @Override
    public void finishScore(List<SkinScore> scores) {

    }

    @Override
    public void finishRecord(List<TestRecord> records) {
        // A null result is ignored, so the list already on screen stays in place.
        if (records != null) {
            this.records = records;
            adapter.setRecords(this.records);
        }
    }

    @Override
    public void finishPartList(SparseArray<List<TestPartType>> partList) {

    }

    @Override
    public void finishDeleteRecord(byte operation, long id) {
        Logger.debug(TAG,"finishDeleteRecord = "+id+","+records.size());
        // Only the first match is removed; if nothing matches, step stays -1 and the list is left
        // untouched.
        if (records != null && records.size() > 0) {
            int step = -1;
            for (int i = 0, length = records.size(); i < length; i++) {
                TestRecord record = records.get(i);
                // Operation 1 matches on the server id; any other operation matches on the local
                // record id. Example: operation 0, id 7 removes the first record whose
                // getRecordId() is 7.
                if (operation == 1) {
                    if (record.getServerId() == id) {
                        // The id is collected only when the record's day string from dayFormat
                        // equals dateDay, ignoring case; otherwise it is removed without being
                        // reported.
                        if(DateFormats.dayFormat.format(record.getCreateTime()).equalsIgnoreCase(dateDay))
                        {
                            deletedIds.add(""+record.getRecordId());
                        }
                        step = i;
                        break;
                    }
                } else {
                    if (record.getRecordId() == id) {
                        if(DateFormats.dayFormat.format(record.getCreateTime()).equalsIgnoreCase(dateDay))
                        {
                            deletedIds.add(""+record.getRecordId());
                        }
                        step = i;
                        break;
                    }
                }
            }
            if (step != -1) {
                records.remove(step);
                adapter.setRecords(records);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitActivity so the result is set before finish.
        exitActivity();
    }

    public void exitActivity() {
        // Both branches use result code 100; the "SkinId" list is attached only when at least one
        // id was collected.
        if(deletedIds!=null&&deletedIds.size()>0)
        {
            Intent intent = new Intent(this, NewRecordActivity.class);
            intent.putStringArrayListExtra("SkinId",deletedIds);
            setResult(100, intent);
        }
        else
        {
            setResult(100);
        }
        finish();
    }
}
