/*
 * Opens ImageRecordActivity for a tapped row of the record list and passes the record's sections
 * as a parcelable list under sectionMode.
 */
package com.zenvonix.skintouch.ui.record;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvonix.cblib.common.cache.bean.TestRecord;

import java.util.ArrayList;

/**
 * A record row: its results and images open. The header row is not a record.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final NewRecordActivity activity;

    ListItemClickListener(NewRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // Rows whose item is not a TestRecord, such as a header, or whose sections are null do
        // nothing.
        if (item instanceof TestRecord && ((TestRecord) item).getSections() != null) {
            Intent intent = new Intent(activity, ImageRecordActivity.class);
            // The sections are copied into an ArrayList, the type putParcelableArrayListExtra
            // takes.
            intent.putParcelableArrayListExtra("sectionMode", new ArrayList<>(((TestRecord) item).getSections()));
            activity.startActivity(intent);
        }
    }
}
