/*
 * Shows the advisory page, whose copy button triggers CopyClipboardClickListener. The view is
 * looked up in initListeners and the listener is attached in initData2, so that order of hooks is
 * required.
 */
package com.zenvonix.hr.ui.activity;

import android.widget.TextView;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.hr.R;

/**
 * 专业询问
 */

public class IplAdvisoryActivity extends CommonActivity {
    TextView copyButton;

    @Override
    protected void initData2() {
        copyButton.setOnClickListener(new CopyClipboardClickListener(this));
    }

    @Override
    protected void initListeners() {
        // Must run before initData2. Otherwise copyButton is still null when the listener is set.
        copyButton = (TextView) findViewById(R.id.tv_copy);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ipl_advisory;
    }

    /**
     * Left empty: this page loads nothing.
     */
    @Override
    protected void loadData() {
    }
}
