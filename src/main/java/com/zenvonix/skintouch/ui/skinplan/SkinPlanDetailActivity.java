/*
 * Shows one skin plan as a list of options, each with a label and a row of check icons, built from
 * the plan bean and plan unit passed in the intent. The check state comes from the bean's check
 * record string, which the presenter parses into one list of booleans per option. If the presenter
 * reports the plan as editable, tapping an unchecked icon marks it checked, and no icon can be
 * unchecked. On back, the lists are serialized again, and a changed, non-empty record is saved and
 * reported with result code 16. A plan that is over time opens a confirm dialog whose buttons set
 * overTime and then leave through back. finishPager instead returns result code 17 with the plan
 * id, the negated overTime flag and the status.
 */
package com.zenvonix.skintouch.ui.skinplan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.contract.view.SkinPlanCallback;
import com.zenvonix.skintouch.ui.base.BaseActivity;
import com.zenvonix.skintouch.ui.common.widget.ItemTitlebar4;
import com.zenvonix.skintouch.ui.common.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class SkinPlanDetailActivity extends BaseActivity implements SkinPlanCallback {
    private static final String TAG = SkinPlanDetailActivity.class.getSimpleName();

    private SkinPlanBean planBean;
    private SkinPlanJsonMode.PlanUnit planUnit;
    private String planName;
    private String dateText;
    private SkinPlanStatus status;

    private ViewGroup rootView;

    private ItemTitlebar4 titleBar;
    private ImageView statusImage;

    private TextView dateTextView;

    private LinearLayout scrollRoot;

    /**
     * One entry per option; its index matches the outer index of checkRecords and the page
     * argument of createOptionRow.
     */
    private List<SkinPlanJsonMode.OptionUnit> options;

    SkinPlanManager presenter;

    /**
     * The record as received; onBackPressed compares the rebuilt string with it to decide whether
     * anything needs saving.
     */
    String checkRecord;
    /**
     * Outer index is the option (page) and inner index is the icon within that option's row.
     */
    List<List<Boolean>> checkRecords = new ArrayList<List<Boolean>>();

    private boolean editable;

    /**
     * Set by the dialog buttons and by handle with HANDLE_FINISH; finishPager sends its negation.
     */
    private boolean overTime = false;

    /**
     * Holds -1 when the intent carries no "skinPlanId" extra.
     */
    int planId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_skin_plan_detail);

        presenter = new SkinPlanManager(this);

        planUnit = getIntent().getParcelableExtra("skinPlanUnit");
        planId = getIntent().getIntExtra("skinPlanId", -1);
        planBean = getIntent().getParcelableExtra("skinPlan");

        // planBean and planUnit are used without null checks, so the caller must supply both the
        // "skinPlan" and "skinPlanUnit" extras.
        checkRecord = planBean.getCheckRecord();
        planName = planBean.getPlanName();
        status = planBean.getSkinPlanStatus();
        if (AppUtils.isNewStyle()){
            dateText = DateFormats.STYLED.format(planBean.getBeginDate())
                    + "~" + DateFormats.STYLED.format(planBean.getEndDate());
        } else {
            dateText = DateFormats.PLAIN.format(planBean.getBeginDate())
                    + "~" + DateFormats.PLAIN.format(planBean.getEndDate());
        }


        options = planUnit.allOptions;
        // initCheckRecords must run first so the lists exist, sized from options, before
        // parseCheckRecord fills them from the record string.
        presenter.initCheckRecords(checkRecords,options);
        presenter.parseCheckRecord(checkRecord,checkRecords);

        Logger.log(TAG, "mCheckRecordData after = " + checkRecord);
        Logger.log(TAG, "mCheckRecordData after = " + checkRecords);

        this.initView();
    }

    @Override
    public void initView() {

        rootView = (ViewGroup)this.findViewById(R.id.skin_plan_root_view);

        dateTextView = (TextView)findViewById(R.id.skin_plan_date_text);

        // Computed once and used both for the status icon and for the text of the over-time
        // dialog.
        boolean isSuccess = presenter.isPlanSuccess(planBean, planUnit);

        statusImage = (ImageView)findViewById(R.id.skin_plan_image_status);

        // The icon and the drop-in layout animation are shown only for plans in the success or
        // failed state; any other status hides the icon.
        if (planBean.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusSuccess
                || planBean.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusFailed) {

            statusImage.setVisibility(View.VISIBLE);

            if (isSuccess) {
                statusImage.setImageResource(R.drawable.skin_plan_success_icon);
            } else {
                statusImage.setImageResource(R.drawable.skin_plan_fail_icon);
            }

            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.skin_plan_up_to_down);
            LayoutAnimationController lac = new LayoutAnimationController(rotateAnimation);
            lac.setOrder(LayoutAnimationController.ORDER_REVERSE);//设置组件动画的顺序
            rootView.setLayoutAnimation(lac);

        } else {
            statusImage.setVisibility(View.GONE);
        }

        editable = presenter.isEditable(planBean);

        titleBar = (ItemTitlebar4)findViewById(R.id.title_bar);
        titleBar.setMiddleText(planName);
        titleBar.setRightTextVisible2(false);
        titleBar.setClickListener2(new ItemTitlebar4.OnClickListener2() {
            @Override
            public void onClickLeft() {
                SkinPlanDetailActivity.this.onBackPressed();
            }

            @Override
            public void onClickRight() {
            }
        });
        scrollRoot = (LinearLayout)this.findViewById(R.id.scrollViewRoot);
        if (AppUtils.isNewStyle()){
            dateTextView.setText(planName
                    + "\n\n"
                    + dateText);
            // Uses the same name-built drawable lookup as the plan list, so the header background
            // matches the plan type.
            dateTextView.setBackgroundResource(getResources().getIdentifier("skin_plan_bg" + planUnit.planType, "drawable",
                    getPackageName()));

        } else {
            dateTextView.setText(dateText);
        }
        if(options != null && options.size() > 0){
            int index = 0;
            // A single params object is shared by every label and row added below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for(SkinPlanJsonMode.OptionUnit unit : options) {
                String number = unit.number;
                // A number that cannot be parsed counts as 0, so that option gets a label and an
                // empty row, and index still advances to stay aligned with checkRecords.
                int numberInt = 0;
                try {
                    numberInt = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                TextView textView = createOptionView(unit);
                LinearLayout linearLayout = createOptionRow(unit, numberInt, index);
                scrollRoot.addView(textView, params);
                scrollRoot.addView(linearLayout, params);
                index++;
            }
        }

        // The dialog message substitutes the plan name for "XX" in the success or fail string.
        // Both buttons leave through onBackPressed and differ only in the value they give
        // overTime.
        if (planBean.isOverTime()) {
            ConfirmDialog acceptAuthDialog = new ConfirmDialog(this);
            acceptAuthDialog.setup(isSuccess
                    , isSuccess ? getString(R.string.skincare_over_success).replaceAll("XX", planName) : getString(R.string.skincare_over_fail).replaceAll("XX", planName)
                    , R.string.common_confirm, R.string.common_cancel
                    , new ConfirmDialog.ConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            overTime = true;
                            SkinPlanDetailActivity.this.onBackPressed();
                        }

                        @Override
                        public void onCancelClick() {
                            overTime = false;
                            SkinPlanDetailActivity.this.onBackPressed();
                        }
                    });
            acceptAuthDialog.show();
        }
    }

    private TextView createOptionView(SkinPlanJsonMode.OptionUnit optionUnit) {
        TextView textView = new TextView(this);
        textView.setText(optionUnit.options);
        textView.setTextColor(getResources().getColor(R.color.text_color));
        textView.setTextSize(14);
        textView.setPadding(0, UiUtils.dp2px(6), 0, UiUtils.dp2px(6));
        textView.setTypeface(AppUtils.getTypeface());

        return textView;
    }

    /**
     * Adds up to number icons. Each icon's state is read from checkRecords[page][i] and falls back
     * to false when that list is missing or too short; with number 3 and a stored list [true], the
     * icons show checked, unchecked, unchecked.
     */
    private LinearLayout createOptionRow(SkinPlanJsonMode.OptionUnit optionUnit, int number,  int page) {
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = UiUtils.dp2px(6);
        layoutParams.bottomMargin = UiUtils.dp2px(6);
        layoutParams.rightMargin = UiUtils.dp2px(8);
        for (int i = 0; i < number; i++) {
            boolean isChecked = checkRecords.size() > page && checkRecords.get(page) != null && checkRecords.get(page).size() > i ? checkRecords.get(page).get(i) : false;
            int resId = presenter.getIconResId(SkinPlanDetailActivity.this, optionUnit.icon_cur, isChecked);
            // Icons whose resource id is not positive are skipped, so a row can hold fewer icons
            // than number.
            if(resId > 0){
                ImageView imageView = new ImageView(this);
                imageView.setImageResource(resId);
                if(editable){
                    imageView.setOnClickListener(new SkinPlanDetailActivity.OptionClickListener(SkinPlanDetailActivity.this,page, i, optionUnit));
                    // The tag always starts false, even for an icon drawn checked from the record.
                    // A first tap on such an icon only writes true again, so the record stays the
                    // same.
                    imageView.setTag(false);
                }
                linearLayout.addView(imageView, layoutParams);
            }
        }
        return linearLayout;
    }

    /**
     * Keeps the option index and icon index so that a tap writes to the same checkRecords slot
     * that createOptionRow read.
     */
    class OptionClickListener implements View.OnClickListener{
        private int groupIndex;
        private int itemIndex;
        private SkinPlanJsonMode.OptionUnit option;
        private Context context;

        public OptionClickListener(Context context,int page, int index, SkinPlanJsonMode.OptionUnit option) {
            this.context = context;
            this.groupIndex = page;
            this.itemIndex = index;
            this.option = option;
        }

        @Override
        public void onClick(View view) {
            ImageView iv = (ImageView)view;
            boolean isChecked = (boolean)iv.getTag();
            if(!isChecked){
                // a checked item can not be unchecked again
                iv.setTag(true);
                checkRecords.get(groupIndex).set(itemIndex,true);
                iv.setImageResource(presenter.getIconResId(context,option.icon_cur,true));
            }
        }
    }

    @Override
    public void onBackPressed() {

        // The rebuilt record is compared with the original without regard to case, and an empty
        // record is never saved.
        String record = presenter.buildCheckRecord(checkRecords);
        if(!record.equalsIgnoreCase(checkRecord) && !StringUtils.isEmpty(record)){
            presenter.updateCheckRecord(planId,record);
            Intent intent = new Intent();
            intent.putExtra("skinPlanId",planId);
            SkinPlanDetailActivity.this.setResult(16,intent);
        }
        // The screen closes whether or not anything was saved; when nothing changed, no result is
        // set here.
        finish();
    }

    @Override
    public void hideLoading() {
        dismissWaiting();
    }

    @Override
    public void showToast(String str) {
        UiUtils.showToast(str);
    }

    @Override
    public void finishPager() {
        Intent intent = new Intent();
        intent.putExtra("skinPlanId",planId);
        // Negated, so confirming the over-time dialog sends false and cancelling it sends true.
        intent.putExtra("overTime",!overTime);
        // Sends the status read from the bean in onCreate, not a recomputed one.
        intent.putExtra("skinPlanStatus",status.getValue());
        SkinPlanDetailActivity.this.setResult(17, intent);
        finish();
    }

    @Override
    public void handle(int id, int arg) {
        switch (id) {
            // Only HANDLE_FINISH is acted on, by marking overTime; all other ids are ignored.
            case SkinPlanManager.HANDLE_FINISH:
                overTime = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void setSkinPlanList(List<SkinPlanBean> lsData) {
    }

    @Override
    public void setSkinPlan(SkinPlanBean mPlan) {
    }

    public void onFailure() {
    }

}
