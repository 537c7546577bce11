/*
 * Face wrinkle step of the wrinkle-care settings flow: it shows a slider for the face level.
 * Moving on stores the slider value in RfCacheManager under the face question code, then opens the
 * eye wrinkle step. On creation it also shows a guide dialog and clears the cached questions.
 * Going back asks for confirmation instead of closing at once.
 */
package com.zenvonix.rf.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;

/**
 * 抗皱护理（脸部）
 */
public class RFWrinkleFaceSetActivity extends RFSetActivity {

    @Override
    protected void onNext() {
        // Stores the current slider position, for example 70, under the face question code before
        // the eye step is opened.
        RfCacheManager.getInstance().putLevel(RFQuestionType.QuestionTypeWrinkleFace.getCode(), seekBar.getProgress());
        AppUtils.startActivity(this, RFWrinkleEyesSetActivity.class);
    }

    @Override
    protected void onBack() {
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showWithDefaultTitle(R.string.rf_dialog_cancel_tips, R.string.rf_confirm, R.string.rf_cancel);
        dialog.setCallback(new WrinkleSetFinishListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the field already holds the face type while the base
        // onCreate runs.
        questionType = RFQuestionType.QuestionTypeWrinkleFace;
        super.onCreate(savedInstanceState);
        // One ninth of the screen width; on a 1080-pixel screen this gives 120 pixels.
        divider.getLayoutParams().width = (int)((screenWidth / 9f) * 1);
        tipsText.setText(R.string.cs_tips_face);
        addIllustration(RFQuestionType.QuestionTypeWrinkleFace);
        // Falls back to 100 when no assessment value is available.
        seekBar.setProgress(skinAssess != null ? skinAssess.getValue():100);

        showGuideDialog();
        RfCacheManager.getInstance().clearQuestions();

    }

    private void showGuideDialog(){
        final AlertDialog dialogPlanGuide = new AlertDialog.Builder(this, com.zenvonix.cblib.R.style.AppDialog).create();
        dialogPlanGuide.show();
        final View viewPlanGuide = View.inflate(activity,R.layout.rf_dialog_guide, null);
        viewPlanGuide.findViewById(R.id.btn_confirm).setOnClickListener(new RfWrinkleDialogDismissListener(this,dialogPlanGuide));
        // Version 2 swaps in its own guide image; any other version keeps the layout's image.
        if(RfCacheManager.getInstance().getRfVersion() == 2){
            ((ImageView)viewPlanGuide.findViewById(R.id.skin_plan_image_status)).setImageResource(R.drawable.rf2_guide_icon);
        }

        // The custom view is installed after show(), replacing the dialog's own layout, and the
        // width is then set to 80 percent of the screen.
        if (dialogPlanGuide.getWindow() != null) {
            dialogPlanGuide.getWindow().setContentView(viewPlanGuide);
        }
        WindowManager.LayoutParams mlayoutParams = dialogPlanGuide.getWindow().getAttributes();
        mlayoutParams.width = GeneralUtil.getScreenWidthFraction(this,0.8f);
        dialogPlanGuide.getWindow().setAttributes(mlayoutParams);
    }
    
}
