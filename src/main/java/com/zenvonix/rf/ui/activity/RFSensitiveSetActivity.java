/*
 * Sensitivity step of the setup flow. It shows option buttons from cached question "0" and
 * preselects one in this order: the saved assessment value, then the current user's skin string,
 * then nothing. Next stores the selected index under the sensitive question code and opens
 * RFDateTimeSetActivity.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

public class RFSensitiveSetActivity extends RFSetActivity {
    /**
     * Maps a skin string to an option index: "oilSensitive" and "sensitive" both give 2. Null or
     * any other string gives -1, which setSelectedIndex rejects, leaving Next disabled.
     */
    public int getIndex(String sensitive){
        int result=-1;
        if(sensitive==null)
            return result;
        if("oilSensitive".equals(sensitive))
            result=2;
        else if("sensitive".equals(sensitive))
            result=2;
        return result;
    }

    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeSensitive.getCode(),selectedIndex);
        AppUtils.startActivity(RFSensitiveSetActivity.this, RFDateTimeSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        questionType = RFQuestionType.QuestionTypeSensitive;
        super.onCreate(savedInstanceState);
        // Divider spans the full screen width, since 9/9 of screenWidth is used.
        this.divider.getLayoutParams().width = (int) ((screenWidth / 9.0F) * 9.0F);
        this.tipsText.setText(R.string.cs_tips_select_sensitive);

        questionMode = RfCacheManager.getInstance().getQuestion(activity, "0");
        addOptions(questionMode);
        //根据用户设置，设置选中
        User currentUser= GeneralUtil.getCurrentUser();
        // A saved assessment wins over the user profile; with neither available, -1 disables Next
        // until the user taps an option.
        if(skinAssess!=null)
            setSelectedIndex(skinAssess.getValue());
        else if(currentUser!=null)
            setSelectedIndex(getIndex(currentUser.getSkin()));
        else
            setSelectedIndex(-1);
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
