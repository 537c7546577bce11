/*
 * Shows the skin-age question layout on the common activity base; its listener, data and loading
 * hooks are all empty, so the screen adds no behavior of its own.
 */
package com.zenvonix.detection.ui.activity;

import com.zenvonix.cblib.common.activity.CommonActivity;
import com.zenvonix.detection.R;

public class SkinAgeQuestionActivity extends CommonActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skin_age_question;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData2() {

    }

    @Override
    protected void loadData() {

    }
}
