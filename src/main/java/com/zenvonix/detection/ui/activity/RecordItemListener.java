/*
 * Item handler for the record list. A click opens that row's swipe menu and a long click closes
 * it. Selecting a row opens MirrorRecordResultActivity, passing the record's part, test type,
 * check type and result groups as extras.
 */
package com.zenvonix.detection.ui.activity;

import android.content.Intent;
import android.view.View;

import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.model.TestRecord;
import com.zenvonix.detection.home.listener.ItemActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ItemActionListener for handling record list item clicks in AllRecordActivity.
 */
class RecordItemListener implements ItemActionListener {
    final AllRecordActivity activity;

    RecordItemListener(AllRecordActivity ac) {
        this.activity = ac;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Adapter positions do not count list headers, so the header count is added to reach the
        // list view row. For example, position 2 with one header opens row 3.
        activity.listView.openMenu(position + activity.listView.getHeaderViewsCount());
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // The long click uses the same header offset as the click.
        activity.listView.closeMenu(position + activity.listView.getHeaderViewsCount());
    }

    @Override
    public void onItemSelected(View view, int position) {
        TestRecord record = activity.adapter.getRecords().get(position);
        // getGroupList is used without a null check, so the record must have a group list.
        List<DetDataSectionMode> detectionData = record.getGroupList();
        // More than one group takes this branch. One or zero groups go to the else branch, which
        // differs only by adding uploadData set to false.
        if (detectionData.size() > 1) {
            // Several result groups.
            Intent intent = new Intent(activity.activity, MirrorRecordResultActivity.class);
            intent.putExtra("from_type", 1);
            intent.putExtra("test_part", record.getPartType().getCode());
            intent.putExtra("dimensions", record.getTestType().getCode());
            intent.putExtra("test_check", record.getCheckType().getValue());
            // The cast means the group list must be an ArrayList at runtime; any other List type
            // fails here with a ClassCastException.
            intent.putParcelableArrayListExtra("sectionMode", (ArrayList) detectionData);
            intent.setAction("intent_from_me_to_analysis");
            activity.activity.startActivity(intent);
        } else {
            // Single result group, opened without uploading the data.
            Intent intent = new Intent(activity.activity, MirrorRecordResultActivity.class);
            intent.putExtra("from_type", 1);
            intent.putExtra("dimensions", record.getTestType().getCode());
            intent.putExtra("test_part", record.getPartType().getCode());
            intent.putExtra("test_check", record.getCheckType().getValue());
            intent.putParcelableArrayListExtra("sectionMode", (ArrayList) detectionData);
            // Only the single-group branch sets uploadData; the other branch leaves this extra
            // unset.
            intent.putExtra("uploadData", false);
            intent.setAction("intent_from_me_to_analysis");
            activity.activity.startActivity(intent);
        }
    }
}
