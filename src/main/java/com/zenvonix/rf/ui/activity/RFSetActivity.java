/*
 * Base screen for each step of the skin questionnaire. initListeners binds the shared views and
 * reads this step's saved SkinAssess from the cached plan, indexed by the questionType code. A
 * subclass builds either option buttons through addOptions or a two-layer illustration with a
 * circular seek bar through addIllustration. A tap on an option goes through onOptionClick into
 * setSelectedIndex, which updates the question text, the selected states and the Next button.
 * Moving the seek bar fades the illustration's top layer. Pressing back opens a confirmation
 * dialog. onNext and onBack are empty here and are overridden by the steps.
 */
package com.zenvonix.rf.ui.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.RFQuestionType;
import com.zenvonix.cblib.common.model.QuestionMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.ui.widget.progress.CircularSeekBar;

import java.util.List;

public class RFSetActivity extends RfBaseActivity {
    protected TitleBar titleBar;

    protected ViewGroup conversationLayout;
    protected TextView questionText;
    protected TextView tipsText;
    protected View divider;
    protected Button prevButton;
    protected Button nextButton;
    protected ImageView noticeImage;
    protected TextView hintView;
    protected CircularSeekBar seekBar;
    protected LayerDrawable illustrationDrawable;
    /**
     * Default only; each step shown here assigns its own type before super.onCreate.
     */
    protected RFQuestionType questionType=RFQuestionType.QuestionTypeWrinkleFace;
    protected List<QuestionMode.Option> options;
    /**
     * Changes only when setSelectedIndex gets an index in range; otherwise it keeps its earlier
     * value, 0 at start.
     */
    protected int selectedIndex;
    protected QuestionMode questionMode;

    protected LinearLayout linearLayout;
    protected int screenWidth;

    /**
     * Null when no plan is cached or the plan has no assessment list.
     */
    protected RfNursePlan.SkinAssess skinAssess;

    /**
     * One listener shared by every option button; each button carries its index as a tag.
     */
    View.OnClickListener optionClickListener=new RfSetButtonClickListener(this);

    /**
     * Needs addOptions to have run first; without linearLayout it logs and returns, leaving Next
     * as it was. Buttons and options are added one-to-one, so a valid child index is also a valid
     * options index.
     */
    protected void setSelectedIndex(int selectedIndex){
        if(linearLayout==null) {
            Log.e(TAG,"setSelectedForIndex: linearLayout == null");
            return;
        }
        boolean enable=false;
        int childCount=linearLayout.getChildCount();
        // With 4 options, index 3 selects the last one, while 4 or -1 changes nothing except
        // disabling Next.
        if(selectedIndex<childCount&&selectedIndex>=0){
            enable=true;
            this.selectedIndex = selectedIndex;
            QuestionMode.Option option=options.get(selectedIndex);
            this.questionText.setText(option.getDesc());
            for(int i=0;i<linearLayout.getChildCount();i++){
                View tmpView= linearLayout.getChildAt(i);
                if(selectedIndex==i)
                    tmpView.setSelected(true);
                else
                    tmpView.setSelected(false);
            }

        }
        // Next is enabled only right after a valid selection.
        this.nextButton.setEnabled(enable);
    }

    @Override
    protected void initListeners() {
        screenWidth=AppUtils.getScreenWidth();
        divider=findViewById(R.id.line_1);

        conversationLayout = (ViewGroup) findViewById(R.id.content_view);
        titleBar = (TitleBar) findViewById(R.id.title_bar);

        prevButton = (Button) findViewById(R.id.btn_previous_step);
        nextButton = (Button) findViewById(R.id.btn_next_step);
        questionText=(TextView)findViewById(R.id.rf_question_content);
        tipsText=(TextView)findViewById(R.id.tv_select_tips);
        prevButton.setOnClickListener(new RfSetClickListener(this));
        nextButton.setOnClickListener(new RfSetRefreshClickListener(this));
        // The assessment list is indexed by question code, so it needs an entry at that position.
        if(RfCacheManager.getInstance().getNursePlan()!=null&&RfCacheManager.getInstance().getNursePlan().getSkinAssessList()!=null)
            skinAssess=RfCacheManager.getInstance().getNursePlan().getSkinAssessList().get(questionType.getCode());
    }

    @Override
    protected int getLayoutId() {
        // Every step shares this one layout.
        return R.layout.activity_rf_sensitive;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initEmpty() {

        // Asks the user to confirm leaving; the choice is handled by RfSetDialogCallback.
        TwoButtonDialog dialog =new TwoButtonDialog(activity);
        dialog.showWithDefaultTitle(R.string.rf_dialog_cancel_tips,R.string.common_confirm,R.string.rf_set_cancel);
        dialog.setCallback(new RfSetDialogCallback(this));

    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen directly; it always goes through the dialog.
        initEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the layered drawable from the image view when the screen is destroyed.
        if(noticeImage!=null)
            noticeImage.setImageDrawable(null);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Ties the seek bar to the illustration: a larger progress makes the top layer more
     * transparent.
     */
    private class ProgressAlphaListener implements CircularSeekBar.OnCircularSeekBarChangeListener{
        @Override
        public void onProgressChanged(CircularSeekBar seekBar, int seekToPositionWithoutNotify, boolean fromUser) {
            Log.e(TAG,"progress / 100 * 255 = "+seekBar.getProgress());
            //进度越大，上层图片越透明
            illustrationDrawable.getDrawable(1).setAlpha((int)((100-seekToPositionWithoutNotify)/100.0f*255));
        }

        @Override
        public void onStartTrackingTouch(CircularSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(CircularSeekBar seekBar) {

        }
    }

    /**
     * Stacks a base "_def" picture under an "_alp" overlay for the five types handled. Any other
     * type leaves both array entries null.
     */
    protected void addIllustration(RFQuestionType effectFaceType){
        Drawable[] mLayer=new Drawable[2];
        switch (effectFaceType){
            case QuestionTypeWrinkleForehead:
                mLayer[0] = ContextCompat.getDrawable(activity,R.drawable.rf_forehead_part_def);
                mLayer[1] = ContextCompat.getDrawable(activity,R.drawable.rf_forehead_part_alp);
                break;
            case QuestionTypeWrinkleEyes:
                mLayer[0] = ContextCompat.getDrawable(activity,R.drawable.rf_eye_part_def);
                mLayer[1] =ContextCompat.getDrawable(activity,R.drawable.rf_eye_part_alp);
                break;
            case QuestionTypeWrinkleFace:
                mLayer[0] = ContextCompat.getDrawable(activity,R.drawable.rf_cheek_part_def);
                mLayer[1] = ContextCompat.getDrawable(activity,R.drawable.rf_cheek_part_alp);
                break;
            case QuestionTypeWrinkleNeck:
                mLayer[0] = ContextCompat.getDrawable(activity,R.drawable.rf_neck_part_def);
                mLayer[1] = ContextCompat.getDrawable(activity,R.drawable.rf_neck_part_alp);
                break;
            case QuestionTypePore:
                mLayer[0] =ContextCompat.getDrawable(activity,R.drawable.rf_pore_def);
                mLayer[1] = ContextCompat.getDrawable(activity,R.drawable.rf_pore_alp);
                break;
        }
        illustrationDrawable = new LayerDrawable(mLayer);

        // Inflated without a parent, then added to conversationLayout, after any views already
        // there.
        final View illustrationView = View.inflate(activity,R.layout.layout_rf_content, null);

        noticeImage = (ImageView) illustrationView.findViewById(R.id.iv_notice);
        noticeImage.setImageDrawable(illustrationDrawable);

        // seekBar is bound only here, so steps that read its progress must call addIllustration
        // first.
        seekBar=(CircularSeekBar) illustrationView.findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new ProgressAlphaListener());
        conversationLayout.addView(illustrationView);

        // A centered hint view goes under the illustration with a 10 dp top margin; its text is
        // not set here.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((LinearLayout.LayoutParams) params).topMargin = AppUtils.dpToPx(10.0F);
        hintView = new TextView(this);
        hintView.setGravity(Gravity.CENTER_HORIZONTAL);
        hintView.setTextSize(14);
        hintView.setTextColor(ContextCompat.getColor(activity,R.color.base_color));
        conversationLayout.addView(hintView, params);

    }



    @Override
    protected void initData2() {

    }

    protected void onNext(){

    }

    protected void onBack(){

    }

    /**
     * Throws on a null QuestionMode. A null or empty option list gives an empty layout, in which
     * every setSelectedIndex call disables Next.
     */
    protected void addOptions(QuestionMode questionMode){
        if(questionMode==null){
            throw new RuntimeException("addContentTextView QuestionMode null ");
        }
        options=questionMode.getOptions();
        // 40 dp of left and right padding around the button column.
        int margin = AppUtils.dpToPx(40.0F);
        //包含按钮的线性布局
        linearLayout = new LinearLayout(this);
        linearLayout.setPadding(margin, 0, margin, 0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // 为每个选项加入按钮
        if(this.options!=null&&this.options.size()>0) {
            for(int i=0;i<this.options.size();i++){
                addOptionButton(this.options.get(i).getText(),i);
            }
        }

        //将LinearLayout加入到内容布局
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        conversationLayout.addView(linearLayout, layoutParams);

    }
    /**
     * The index stored as the tag is read back by onOptionClick to select this option.
     */
    protected void addOptionButton(String str,int index) {
        int margin = AppUtils.dpToPx(10.0F);
        Button optionBtn = new Button(this);
        optionBtn.setTag(index);
        optionBtn.setOnClickListener(optionClickListener);
        optionBtn.setGravity(Gravity.CENTER);
        optionBtn.setText(str);
        optionBtn.setTextSize(13);
        optionBtn.setTypeface(GeneralUtil.getDefaultTypeface());
        // From API 23 the theme-aware overload is used; older versions use the overload without a
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            optionBtn.setTextColor(getResources().getColorStateList(R.color.base_text_color_selector,activity.getTheme()));
        }else {
            optionBtn.setTextColor(getResources().getColorStateList(R.color.base_text_color_selector));
        }
        optionBtn.setBackgroundResource(R.drawable.selector_rf_question);
        optionBtn.setAllCaps(false);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(margin, margin, margin, margin);

        linearLayout.addView(optionBtn, layoutParams);

    }

    protected void onOptionClick(Button button){
        // Expects the Integer tag set in addOptionButton.
        int index=((Integer) button.getTag()).intValue();
        setSelectedIndex(index);
    }

}
