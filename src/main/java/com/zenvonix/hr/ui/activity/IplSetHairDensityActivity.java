/*
 * One plan-setup step that asks how dense the hair is on the part being edited. initListeners
 * titles the screen with that part's name from NursingConfig, falling back to the arm string when
 * the name is empty or the plan is missing. createContainerView builds one button per hair option
 * from the question module loaded by HrJsonUtil, each tagged with its position, plus a footer
 * text. Selecting a button highlights it and enables the next step, and onNext writes the chosen
 * position into the editing plan as its hair state id before opening IplSetFinishActivity.
 */
package com.zenvonix.hr.ui.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.mudule.HrQuestionModule;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.util.HrJsonUtil;

import java.util.List;

public class IplSetHairDensityActivity extends IplBaseSetActivity {

    LinearLayout optionContainer;
    TextView footerText;
    IplHairRemovePlan plan;
    HrQuestionModule.HairBean hairBean;
    /**
     * If nothing is clicked, onNext stores option 0.
     */
    int selectedIndex = 0;
    /**
     * One listener instance serves every option button; the button's tag tells it which option was
     * pressed.
     */
    View.OnClickListener optionClickListener = new HairDensityClickListener(this);

    @Override
    protected void initListeners() {
        super.initListeners();
        plan = HairRemoveManager.getInstance().getEditingPlan();
        String name = "";
        if(plan != null){
            // The nursing map is keyed by part id, so the editing plan's part id picks its name.
            IplNursingData nursingData = NursingConfig.getInstance().getNursingDataByPart().get(plan.getPartId());
            if(nursingData != null){
                name = nursingData.getPartName();
                Logger.info(TAG, name);
            }
        }
        if(TextUtils.isEmpty(name)){
            name = getString(R.string.ipl_part_arm);
        }
        // The part name, or the fallback, is put into the title template with String.format.
        name = String.format(getString(R.string.ipl_hair_density_title), name);
        titleLayout.setVisibility(View.VISIBLE);
        View titleTextView = titleLayout.findViewById(R.id.tv_title_text);
        ((TextView)titleTextView).setText(name);
        titleText.setVisibility(View.GONE);
        titleBar.setTitleBarText(R.string.ipl_set_plan_title);
    }

    @Override
    protected View createContainerView() {
        int padding = AppUtils.dpToPx(40.0f);
        optionContainer = new LinearLayout(this);
        // The top padding is twice the side padding: 40 dp on the sides and bottom, 80 dp on top.
        optionContainer.setPadding(padding, padding * 2, padding, padding);
        optionContainer.setOrientation(LinearLayout.VERTICAL);
        HrQuestionModule questionModule = HrJsonUtil.loadQuestionModule(activity);
        hairBean = questionModule.getHair();
        List<HrQuestionModule.HairBean.OptionsBean> options = hairBean.getOptions();
        for(int i=0; i<options.size(); i++){
            // Buttons are added before the footer, so for n options child indices 0 to n-1 equal
            // the button tags.
            addOption(options.get(i).getText(), i);
        }
        footerText = new TextView(activity);
        footerText.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = AppUtils.dpToPx(10.0f);
        footerText.setLayoutParams(textParams);
        optionContainer.addView(footerText);
        return optionContainer;
    }

    protected void addOption(String text, int id){
        int btPadding = AppUtils.dpToPx(10.0f);
        Button button = new Button(this);
        button.setTag(id);
        button.setOnClickListener(optionClickListener);
        button.setGravity(Gravity.CENTER);
        button.setText(text);
        button.setTextSize(13.0f);
        button.setTypeface(GeneralUtil.getDefaultTypeface());
        button.setTextColor(ContextCompat.getColor(activity, R.color.base_text_color_selector));
        button.setBackgroundResource(R.drawable.selector_hr_question_item);
        button.setAllCaps(false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(btPadding, btPadding, btPadding, btPadding);
        optionContainer.addView(button, params);
    }

    protected void onOptionClicked(Button button){
        // The tag holds a boxed Integer set in addOption, so the cast unboxes it to the option
        // position.
        int id = (int) button.getTag();
        selectOption(id);
    }

    protected void selectOption(int index){
        boolean canNext = false;
        // An index outside the container's child range, e.g. -1, leaves the selection unchanged
        // and disables the next button.
        if(index < optionContainer.getChildCount() && index >= 0){
            this.selectedIndex = index;
            canNext = true;
            // Exactly one child is selected: with index 2, child 2 is marked and every other child
            // is cleared.
            for(int i=0; i<optionContainer.getChildCount(); i++){
                View child = optionContainer.getChildAt(i);
                if(index == i){
                    child.setSelected(true);
                }else{
                    child.setSelected(false);
                }
            }
        }
        nextStepButton.setEnabled(canNext);
    }

    @Override
    protected void onNext() {
        // The plan is read from the manager again and stored back after the change, so the next
        // screen sees the updated state.
        IplHairRemovePlan plan = HairRemoveManager.getInstance().getEditingPlan();
        // The hair state id is the option position, e.g. the third button stores 2.
        plan.setHairStateId(selectedIndex);
        HairRemoveManager.getInstance().setEditingPlan(plan);
        AppUtils.startActivity(activity, IplSetFinishActivity.class);
    }

    @Override
    protected void confirmQuit() {
        finish();
    }
}
