/*
 * Neck wrinkle step of the settings flow: moving on records the slider position under the neck
 * question code in RfCacheManager, then opens the pore step. Back finishes this screen without
 * storing anything.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

/**
 * 抗皱护理（颈部)
 */
public class RFWrinkleNeckSetActivity extends RFSetActivity {

    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeWrinkleNeck.getCode(), seekBar.getProgress());
        AppUtils.startActivity(this, RFPoreSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the type is in place while the base onCreate runs.
        questionType = RFQuestionType.QuestionTypeWrinkleNeck;
        super.onCreate(savedInstanceState);
        // Four ninths of the screen width, for example 480 pixels on a 1080-pixel screen.
        divider.getLayoutParams().width = (int)((screenWidth / 9f) * 4);
        tipsText.setText(R.string.cs_tips_neck);
        addIllustration(RFQuestionType.QuestionTypeWrinkleNeck);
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
