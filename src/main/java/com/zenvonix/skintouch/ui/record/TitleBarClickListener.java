package com.zenvonix.skintouch.ui.record;

import android.content.Intent;

import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar;

/**
 * Title bar of the records screens: left goes back; on the day's records, right opens all records
 * for that day, so deletions there come back.
 */
class TitleBarClickListener implements ItemTitlebar.IndexClickListener {
    final AllRecordActivity allRecordActivity;
    final NewRecordActivity newRecordActivity;

    TitleBarClickListener(AllRecordActivity activity) {
        this.allRecordActivity = activity;
        this.newRecordActivity = null;
    }

    TitleBarClickListener(NewRecordActivity activity) {
        this.allRecordActivity = null;
        this.newRecordActivity = activity;
    }

    @Override
    public void onPositionClick(int position) {
        if (position == 0) {
            if (allRecordActivity != null) {
                allRecordActivity.onBackPressed();
            } else {
                newRecordActivity.onBackPressed();
            }
        } else if (newRecordActivity != null) {
            Intent intent = new Intent(newRecordActivity, AllRecordActivity.class);
            intent.putExtra("dateDay", newRecordActivity.date);
            newRecordActivity.startActivityForResult(intent, 100);
        }
    }
}
