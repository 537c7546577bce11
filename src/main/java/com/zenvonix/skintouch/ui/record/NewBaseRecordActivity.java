/*
 * Base activity that implements RecordView with empty callbacks except finishDeleteRecord. That
 * method removes a deleted record from records and collects its local id when the record was
 * created on the day held in date. Subclasses are expected to supply adapter and date and to fill
 * records before deletions arrive.
 */
package com.zenvonix.skintouch.ui.record;

import android.util.SparseArray;

import com.zenvonix.cblib.common.cache.bean.SkinScore;
import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.enums.TestPartType;
import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.skintouch.record.view.RecordView;
import com.zenvonix.skintouch.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NewBaseRecordActivity extends BaseActivity implements RecordView {

    protected RecordAdapter adapter;

    protected String date;

    protected ArrayList<String> deletedIds = new ArrayList<String>();
    protected List<TestRecord> records = new ArrayList<TestRecord>();

    @Override
    public void finishScore(List<SkinScore> scores) {

    }

    @Override
    public void finishRecord(List<TestRecord> newRecord) {

    }

    @Override
    public void finishPartList(SparseArray<List<TestPartType>> partList) {

    }

    /**
     * Operation 1 matches on server id, any other on local record id; only the first match is
     * handled. Example: operation 0, id 42 removes the first record with getRecordId() 42, and
     * adds "42" to deletedIds if its dayFormat day equals date.
     */
    @Override
    public void finishDeleteRecord(byte operation, long id) {
        if (records != null && records.size() > 0) {
            int step = -1;
            for (int i = 0, length = records.size(); i < length; i++) {
                TestRecord record = records.get(i);
                if (operation == 1) {
                    if (record.getServerId() == id) {
                        if(DateFormats.dayFormat.format(record.getCreateTime()).equalsIgnoreCase(date))
                        {
                            deletedIds.add(""+record.getRecordId());
                        }
                        step = i;
                        break;
                    }
                } else {
                    if (record.getRecordId() == id) {
                        // A null date never matches, so in that case nothing is collected.
                        if(DateFormats.dayFormat.format(record.getCreateTime()).equalsIgnoreCase(date))
                        {
                            deletedIds.add(""+record.getRecordId());
                        }
                        step = i;
                        break;
                    }
                }
            }
            // With no match step stays -1 and the adapter is not touched; on a match the adapter
            // must already be set.
            if (step != -1) {
                records.remove(step);
                adapter.setRecords(records);
            }
        }
    }
}
