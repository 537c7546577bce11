/*
 * Adapts a list of TestRecord to one TextView per row, showing creation time, name and score. The
 * held list is never null, since null from the constructor or setRecords becomes an empty list.
 * setRecords, which setData simply calls, also redraws the list. getRecords returns the held list
 * itself. When deletable is true and a callback exists, a row's long press hands its record to
 * onRecordDelete.
 */
package com.zenvonix.skintouch.ui.record;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.cache.bean.TestRecord;
import com.zenvonix.cblib.common.format.DateFormats;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of test records: the day and time taken, the test's name and its score. A row's long press
 * asks the callback to delete the record when deleting is allowed.
 */
class RecordAdapter extends BaseAdapter {

    interface RecordCallback {
        void onRecordDelete(TestRecord record);
    }

    final Context context;
    private List<TestRecord> records;
    final RecordCallback callback;
    final boolean deletable;

    RecordAdapter(Context context, List<TestRecord> records, RecordCallback callback, boolean deletable) {
        this.context = context;
        this.records = records == null ? new ArrayList<TestRecord>() : records;
        this.callback = callback;
        this.deletable = deletable;
    }

    void setRecords(List<TestRecord> records) {
        this.records = records == null ? new ArrayList<TestRecord>() : records;
        notifyDataSetChanged();
    }

    void setData(List<TestRecord> records) {
        setRecords(records);
    }

    List<TestRecord> getRecords() {
        return records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public TestRecord getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return records.get(position).getRecordId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a recycled TextView is reused; any other view gets a new row.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The padding is 12 dp, for example 36 pixels at density 3.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        final TestRecord record = records.get(position);
        // A null creation time or name shows as blank, and the two-space separators stay.
        String day = record.getCreateTime() == null ? "" : DateFormats.UPLOAD_TIME_FORMAT.format(record.getCreateTime());
        row.setText(day + "  " + (record.getName() == null ? "" : record.getName()) + "  " + record.getScore());
        // A new listener is set on every bind, so a recycled row's long press deletes the record
        // it currently shows.
        if (deletable && callback != null) {
            row.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    callback.onRecordDelete(record);
                    return true;
                }
            });
        }
        return row;
    }
}
