/*
 * Eye-wrinkle step of the setup flow. It shows the layered eye illustration with a circular seek
 * bar that starts at the saved assessment value, or at 100. Next stores the bar's progress under
 * the eye question code and opens RFWrinkleForeheadSetActivity.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

public class RFWrinkleEyesSetActivity extends RFSetActivity {
    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeWrinkleEyes.getCode(), seekBar.getProgress());
        AppUtils.startActivity(RFWrinkleEyesSetActivity.this, RFWrinkleForeheadSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        questionType = RFQuestionType.QuestionTypeWrinkleEyes;
        super.onCreate(savedInstanceState);
        // Divider spans 2/9 of the screen width, e.g. 1080 px gives 240 px.
        this.divider.getLayoutParams().width = (int) ((screenWidth / 9.0F) * 2.0F);
        this.tipsText.setText(R.string.cs_tips_eye);
        addIllustration(RFQuestionType.QuestionTypeWrinkleEyes);

        // Must follow addIllustration, which is where seekBar is created.
        seekBar.setProgress(skinAssess != null ? skinAssess.getValue() : 100);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
