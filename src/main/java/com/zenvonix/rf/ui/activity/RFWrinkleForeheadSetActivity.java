/*
 * Forehead wrinkle step of the settings flow: the slider starts at the assessed value or 100.
 * Moving on stores the slider position in RfCacheManager under the forehead question code, then
 * opens the neck step. Back simply finishes this screen.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

/**
 * 抗皱护理（前额）
 */
public class RFWrinkleForeheadSetActivity extends RFSetActivity {


    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeWrinkleForehead.getCode(), seekBar.getProgress());
        AppUtils.startActivity(this, RFWrinkleNeckSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so it is already set while the base onCreate runs.
        questionType = RFQuestionType.QuestionTypeWrinkleForehead;
        super.onCreate(savedInstanceState);
        // Three ninths of the screen width, for example 360 pixels on a 1080-pixel screen.
        divider.getLayoutParams().width = (int)((screenWidth / 9f) * 3);
        tipsText.setText(R.string.cs_tips_forehead);
        addIllustration(RFQuestionType.QuestionTypeWrinkleForehead);
        seekBar.setProgress(skinAssess != null ? skinAssess.getValue():100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }



}
