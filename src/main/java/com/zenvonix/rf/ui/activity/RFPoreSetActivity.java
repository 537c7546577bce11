/*
 * Pore-level step of the skin setup flow. It shows the layered pore illustration with a circular
 * seek bar that starts at the saved assessment value, or at 100 if there is none. Next stores the
 * bar's progress under the pore question code and opens RFCompactSetActivity.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

public class RFPoreSetActivity extends RFSetActivity {
    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypePore.getCode(), seekBar.getProgress());
        AppUtils.startActivity(RFPoreSetActivity.this, RFCompactSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // divider and tipsText are bound in initListeners, which must run inside super.onCreate
        // for the lines below to work; questionType is set first so that the skinAssess lookup
        // uses the pore code.
        questionType = RFQuestionType.QuestionTypePore;
        super.onCreate(savedInstanceState);
        // Divider spans 5/9 of the screen width, e.g. 1080 px gives 600 px.
        this.divider.getLayoutParams().width = (int) ((screenWidth / 9.0F) * 5.0F);
        this.tipsText.setText(R.string.cs_tips_pore);
        addIllustration(RFQuestionType.QuestionTypePore);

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
