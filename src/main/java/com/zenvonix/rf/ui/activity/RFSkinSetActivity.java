/*
 * Skin-type step of the setup flow. It shows option buttons from cached question "1" and
 * preselects one in this order: the saved assessment value, then an index derived from the current
 * user's skin string, then nothing. Next stores the selected index under the skin question code
 * and opens RFSensitiveSetActivity.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.model.User;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

public class RFSkinSetActivity extends RFSetActivity {
    /**
     * Maps a skin string to an option index: "dry" and "sensitive" give 0, "neutral" gives 1,
     * "oil" and "oilSensitive" give 2, and "mixDry" or "mixOil" give 3. Null or any other string
     * gives -1, which leaves Next disabled.
     */
    public int getIndex(String skin){
        int result=-1;
        if(skin==null)
            return result;
        if("dry".equals(skin))
            result=0;
        else if("neutral".equals(skin))
            result=1;
        else if("oil".equals(skin))
            result=2;
        else if("sensitive".equals(skin))
            result=0;
        else if("oilSensitive".equals(skin))
            result=2;
        else if("mixDry".equals(skin)||"mixOil".equals(skin))
            result=3;
        return result;
    }

    @Override
    protected void onNext() {
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeSkin.getCode(),selectedIndex);
        AppUtils.startActivity(RFSkinSetActivity.this, RFSensitiveSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        questionType = RFQuestionType.QuestionTypeSkin;
        super.onCreate(savedInstanceState);
        // Divider spans 8/9 of the screen width, e.g. 1080 px gives 960 px.
        this.divider.getLayoutParams().width = (int) ((screenWidth / 9.0F) * 8.0F);
        this.tipsText.setText(R.string.cs_tips_select_skin);
        questionMode = RfCacheManager.getInstance().getQuestion(activity, "1");
        addOptions(questionMode);
        //根据用户设置，设置选中
        User currentUser= GeneralUtil.getCurrentUser();
        // Saved assessment first, then the user profile; -1 leaves nothing selected.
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
