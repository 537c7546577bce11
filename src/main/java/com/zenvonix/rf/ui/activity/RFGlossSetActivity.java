/*
 * Shows the gloss question of the skin assessment on top of RFSetActivity. It loads the options
 * cached under key "2" and preselects any earlier answer. On next it stores the chosen index under
 * QuestionTypeGloss's code and opens RFSkinSetActivity.
 */
package com.zenvonix.rf.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

//光泽度测评
public class RFGlossSetActivity extends RFSetActivity {
    @Override
    protected void onNext() {
        //存储问题选择结果
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeGloss.getCode(), selectedIndex);
        //启动下一页问题页.
        AppUtils.startActivity(this, RFSkinSetActivity.class);
    }

    @Override
    protected void onBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place while the base class's
        // creation runs.
        questionType = RFQuestionType.QuestionTypeGloss;//设置为光泽度类型
        super.onCreate(savedInstanceState);
        //调整滑块宽度
        ViewGroup.LayoutParams params = divider.getLayoutParams();
        // The slider is seven ninths of screenWidth; for example, 1080 pixels gives 1080 / 9 * 7 =
        // 840.
        params.width = (int)(screenWidth/9.0f*7);
        //设置提示信息
        tipsText.setText(R.string.cs_tips_select_luster);
        questionMode = RfCacheManager.getInstance().getQuestion(activity, "2");
        addOptions(questionMode);
        // Stays -1 when there is no skinAssess answer to restore.
        int idx = -1;
        if (skinAssess != null) {
            idx = skinAssess.getValue();
        }
        setSelectedIndex(idx);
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
