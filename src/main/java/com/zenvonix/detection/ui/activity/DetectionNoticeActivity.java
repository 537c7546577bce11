/*
 * Shows the detection notice screen from the activity_detection_info layout and hands clicks on
 * the read-confirmation button to a NoticeClickListener built with this activity.
 */
package com.zenvonix.detection.ui.activity;

import android.widget.Button;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.detection.R;

/**
 * 检测须知
 */

public class DetectionNoticeActivity extends CommonActivity {

    TitleBar titleBar;
    Button readButton;

    final int requestCode = 1003;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detection_info;
    }

    @Override
    protected void initListeners() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        readButton = (Button) findViewById(R.id.btn_have_read);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        // The listener is attached here rather than in initListeners, so readButton must already
        // have been looked up there.
        readButton.setOnClickListener(new NoticeClickListener(this));
    }
}
