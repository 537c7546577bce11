/*
 * Advisory screen whose copy text view gets a CopyAdvisoryClickListener; the view is looked up in
 * initListeners and the listener attached in initData2, so the lookup must come first.
 */
package com.zenvonix.rf.ui.activity;

import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.rf.R;

public class RfAdvisoryActivity extends CommonActivity {

    TextView copyView;

    @Override
    protected void initListeners() {
        copyView = findViewById(R.id.tv_copy);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rf_advisory;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        copyView.setOnClickListener(new CopyAdvisoryClickListener(this));
    }
}
