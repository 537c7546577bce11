/*
 * Activity that only supplies its layout to the common base class; its data, listener and load
 * hooks are all empty.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.detection.R;

public class HealthQuestionActivity extends CommonActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_question;
    }

    @Override
    protected void initData2() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void loadData() {
    }
}
