/*
 * Shows the current hair-removal plan for one body part: a header with the part picture, name and
 * top gear, then three dated phases, and a bottom button whose label and handler depend on the
 * launch type, the plan's begin date and the saved reminder time. loadData reads the plan from
 * HairRemoveManager and part data from NursingConfig, and onStart picks the button mode. The
 * title-bar menu opens a popup whose entries and mask are handled by separate listener classes
 * that call back into the package-private methods here. popupWindow and maskView are shared by
 * showPopupMenu, dismissPopup and onBackPressed, and only dismissPopup hides the mask again.
 */
package com.zenvonix.hr.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.AppPrefs;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.DateUtils;
import com.zenvonix.cblib.common.utils.GeneralUtil;
import com.zenvonix.cblib.common.utils.LocaleManager;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.widget.TitleBar.TitleBar;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.event.rxbus2.RxBus;
import com.zenvonix.cblib.model.IntValue;
import com.zenvonix.hr.R;
import com.zenvonix.hr.api.NursingConfig;
import com.zenvonix.hr.api2.HairRemoveApi;
import com.zenvonix.hr.api2.HairRemoveManager;
import com.zenvonix.hr.enums.IplPartType;
import com.zenvonix.hr.mudule.IplHairRemovePlan;
import com.zenvonix.hr.mudule.IplNursingData;
import com.zenvonix.hr.util.HrGearText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class IplMyPartPlanActivity extends IplBaseActivity {
    private View           maskView;                            //蒙板
    TitleBar       titleBar;
    private LinearLayout   containerLayout;
    private Button         nextButton;

    /**
     * Display data for the plan's part, or for the IplPartType.HrPartOxter entry when the plan's
     * part id has none.
     */
    IplNursingData     partData;
    IplHairRemovePlan  plan;
    /**
     * Part display data keyed by part id, as supplied by NursingConfig.
     */
    SparseArray<IplNursingData> nursingDataByPart;
    /**
     * Launch mode from the "key_type" intent extra, read in onStart; 1 makes back simply finish,
     * and any other value leaves through finishToStart.
     */
    int type = 0;
    /**
     * Set together with the button label in onStart: it is true whenever the button reads as start
     * now.
     */
    boolean isStartNow = false;  //是否立即开始
    /**
     * Null until showPopupMenu first runs; each call replaces it with a new window.
     */
    PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hr_my_plan;
    }

    @SuppressLint("InflateParams")
    @Override
    protected void loadData() {
        plan = HairRemoveManager.getInstance().getCurrentPlan();
        nursingDataByPart = NursingConfig.getInstance().getNursingDataByPart();
        partData = nursingDataByPart.get(plan.getPartId());
        // An unknown part id falls back to the HrPartOxter entry; the title is set only if one of
        // the two lookups found data.
        if (partData == null) {
            partData = nursingDataByPart.get(IplPartType.HrPartOxter.getValue());
        }
        if (partData != null) {
            titleBar.setTitleBarText(String.format(getString(R.string.hr_my_nursing_plan_part), partData.getPartName()));
        }
        // Header row inflated without a parent, so its root's layout params are not applied when
        // it is added to the container.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_ipl_part,null);
        itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.page_bg_color));
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        TextView titleView  = (TextView) itemView.findViewById(R.id.tv_title);
        TextView descView   = (TextView) itemView.findViewById(R.id.tv_desc);
        titleView.setText(String.format(getString(R.string.hr_my_nursing_plan_part), partData.getPartName()));
        // The description shows the plan's maximum gear as text from HrGearText.
        descView.setText(getString(R.string.hr_plan_level_gear) + ":" + HrGearText.getGearText(activity, plan.getMaxGear()));
        imageView.setImageResource(partData.getPartDrawableId());
        containerLayout.addView(itemView);

        String dateFormat;
        // Logged-in users get the escaped year-month-day pattern and others get
        // DateUtils.DATE_PATTERN; plan dates are always parsed as yyyy-MM-dd, whatever the display
        // pattern.
        if (GeneralUtil.isLoggedIn()) {
            dateFormat = "yyyy\u5e74MM\u6708dd\u65e5";
        }
        else {
            dateFormat = DateUtils.DATE_PATTERN;
        }

        // The first phase starts on the begin date, but its end and every later date are counted
        // from the next session date.
        String basePhaseStartDate = DateUtils.formatDate(DateUtils.parseDate(plan.getBeginDate(),"yyyy-MM-dd"), dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDate(plan.getNextHairRemoveDate(),"yyyy-MM-dd"));
        // With the next session date as day D, the phases run from the begin date to D+42, then
        // D+43 to D+126, then D+127 to D+210; the calendar advances cumulatively, so changing one
        // offset shifts every later date.
        calendar.add(Calendar.DAY_OF_YEAR, 42);
        String basePhaseFinishDate = DateUtils.formatDate(calendar.getTime(), dateFormat);

        calendar.add(Calendar.DAY_OF_YEAR, 1);
        String intensivePhaseStartDate = DateUtils.formatDate(calendar.getTime(), dateFormat);
        calendar.add(Calendar.DAY_OF_YEAR, 83);
        String intensivePhaseFinishDate  = DateUtils.formatDate(calendar.getTime(), dateFormat);
        calendar.add(Calendar.DAY_OF_YEAR,1);
        String consolidationPhaseStartDate  = DateUtils.formatDate(calendar.getTime(), dateFormat);
        calendar.add(Calendar.DAY_OF_YEAR, 83);
        String consolidationPhaseFinishDate  = DateUtils.formatDate(calendar.getTime(), dateFormat);

        // Each phase block shows its title, then "start-finish" dates and a frequency string on a
        // second line.
        containerLayout.addView(buildPlanItem(getString(R.string.hr_plan_level_start), basePhaseStartDate + "-" + basePhaseFinishDate + "\n" + getString(R.string.ipl_care_frequency12)));
        containerLayout.addView(buildPlanItem(getString(R.string.hr_plan_level_intensify), intensivePhaseStartDate + "-" + intensivePhaseFinishDate + "\n" + getString(R.string.ipl_care_frequency35)));
        containerLayout.addView(buildPlanItem(getString(R.string.hr_plan_level_consolidate), consolidationPhaseStartDate + "-" + consolidationPhaseFinishDate + "\n" + getString(R.string.ipl_care_frequency614)));
    }

    /**
     * Builds one phase block on the bg_color background: a size-16 title with a 30dp top margin
     * above a centred description with 10px padding and a 20dp top margin.
     */
    private LinearLayout buildPlanItem(String title, String desc) {
        LinearLayout subContainer = new LinearLayout(activity);
        subContainer.setOrientation(LinearLayout.VERTICAL);
        subContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.bg_color));

        TitleText subTitleText = new TitleText(activity);
        subTitleText.setTextColor(ContextCompat.getColor(this, R.color.title_color));
        subTitleText.setTextSize(16);
        subTitleText.setText(title);
        LinearLayout.LayoutParams subTitleLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        subTitleLp.topMargin = AppUtils.dpToPx(30);
        subTitleText.setLayoutParams(subTitleLp);

        TextView subDescText = new TextView(activity);
        subDescText.setText(desc);
        subDescText.setGravity(Gravity.CENTER);
        subDescText.setPadding(10,10,10,10);
        LinearLayout.LayoutParams subDescLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        subDescLp.topMargin = AppUtils.dpToPx(20);
        subDescText.setLayoutParams(subDescLp);

        subContainer.addView(subTitleText);
        subContainer.addView(subDescText);
        return subContainer;
    }

    @Override
    protected void initListeners() {
        // loadData, onStart and the popup code all use these fields, so they rely on this lookup
        // having run first.
        maskView = findViewById(R.id.rl_container);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        nextButton = (Button) findViewById(R.id.btn_next);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        // Outside Chinese locales the title shrinks to 14sp and the menu text to 12sp.
        if (!LocaleManager.getInstance().isChinese()) {
            titleBar.getTvTitle().setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleBar.getMenuView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    @Override
    protected void initData2() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Nothing is wired while titleBar is still null, so the button keeps no handler in that
        // case.
        if (null != titleBar) {
            // This is recomputed on every onStart, so coming back from another screen re-evaluates
            // the button mode.
            type = getIntent().getIntExtra("key_type", 0);
            if (type == 0) {
                // The reminder is stored per part as "hour:minute"; an empty value leaves
                // remindTime false.
                String time = AppPrefs.getPrefs().getString("key_ipl_remin_time" +  plan.getPartId(),"");
                boolean remindTime = false;
                if (!TextUtils.isEmpty(time)){
                    try {
                        String[] arr = time.split(":");
                        int hour = Integer.valueOf(arr[0]);
                        int minute = Integer.valueOf(arr[1]);
                        // Only the hour and minute are replaced, so seconds and milliseconds stay
                        // those of now. Example: a reminder of 08:30 checked at 09:00 gives a
                        // negative span, which means today's reminder time has passed.
                        Calendar c = Calendar.getInstance(); // 当时的日期和时间
                        c.set(Calendar.HOUR_OF_DAY, hour);
                        c.set(Calendar.MINUTE,minute);

                        long timeSpan = c.getTimeInMillis() - new Date(System.currentTimeMillis()).getTime();
                        if (timeSpan < 0){
                            remindTime = true;
                        }

                    }catch (Exception e){
                        Logger.error(TAG, e.toString());
                    }
                }

                // Start now is offered only when daysFromNow reports zero days to the begin date
                // and today's reminder time has not passed; otherwise the button reads complete
                // and uses the menu listener.
                if ( DateUtils.daysFromNow(plan.getBeginDate(),"yyyy-MM-dd") == 0 && !remindTime){
                    nextButton.setText(R.string.hr_nursing_start_now);
                    isStartNow = true;
                    nextButton.setOnClickListener(new PartPlanTakePhotoClickListener(this));
                } else {
                    nextButton.setText(R.string.ipl_complete);
                    isStartNow = false;
                    nextButton.setOnClickListener(new PartPlanMenuClickListener(this));
                }
            }else {
                // Any non-zero type always offers start now with the start listener, whatever the
                // dates.
                nextButton.setText(R.string.hr_nursing_start_now);
                isStartNow = true;
                nextButton.setOnClickListener(new PartPlanStartClickListener(this));
            }

            titleBar.getMenuView().setOnClickListener(new PartPlanMenuOpenClickListener(this));
        }
    }

    /**
     * Restarts tailoring for this part. It copies the part id into the editing plan, removes the
     * part's nursing data, deletes the nursed plan by plan id, passes a one-part list to
     * IplSetSkinColorActivity, posts IntValue(502) on RxBus and finishes this screen. The removals
     * run before the new screen is started.
     */
    final void startSkinColor() {
        ArrayList<IplNursingData> arrayList = new ArrayList<>();
        arrayList.add(partData);
        HairRemoveManager.getInstance().getEditingPlan().setPartId(plan.getPartId());
        HairRemoveManager.getInstance().removeNursingData(partData.getPartId());
        HairRemoveManager.getInstance().deleteNursedPlan(partData.getPlanId());
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key_nursing_parts_list", arrayList);
        AppUtils.startActivityWithBundle(activity, IplSetSkinColorActivity.class, bundle);
        RxBus.getDefault().post(new IntValue(502));
        finish();
    }

    final void fetchCurrentPlan() {
        // Requests the plan using the current user id and this plan's id; PartPlanSaveCallback
        // receives the result.
        HairRemoveApi api = new HairRemoveApi();
        String userId = String.valueOf(GeneralUtil.getCurrentUserId());
        api.fetchPlan(userId, String.valueOf(plan.getId()), new PartPlanSaveCallback(this));
    }

    final void dismissPopup() {
        // The mask is hidden even when no popup is showing, so a second call has no further
        // effect.
        maskView.setVisibility(View.GONE);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    void showPopupMenu(View view) {
        // 一个自定义的布局，作为显示的内容
        try {
            View contentView = LayoutInflater.from(this).inflate(R.layout.menu_ipl_start_care,
                    (ViewGroup) findViewById(R.id.popup_element));
            // The popup is non-focusable and wraps its content; it is shown 125dp to the left of
            // the anchor's drop-down position.
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.showAsDropDown(view, -AppUtils.dpToPx(125), 0);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            // A background drawable is set, which older PopupWindow implementations need before
            // outside touches can dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
            // The mask covers the page while the popup is up, and taps on it go to
            // MyPartPlanClickListener.
            maskView.setVisibility(View.VISIBLE);

            TextView skinColorText = (TextView) contentView.findViewById(R.id.tv_edit_time);
            TextView seePlanText = (TextView) contentView.findViewById(R.id.tv_reset_plan);
            skinColorText.setOnClickListener(new PartPlanChangeTimeClickListener(this));
            seePlanText.setOnClickListener(new PartPlanReTailorClickListener(this));
            maskView.setOnClickListener(new MyPartPlanClickListener(this));
            popupWindow.setOnDismissListener(new MyPartPlanDismissListener(this));

        } catch (Exception ex) {
            // Failures while building the menu are printed and otherwise ignored.
            ex.printStackTrace();
        }
    }

    final void showResetDialog() {
        // Asks the user to confirm resetting the plan; the cancel and confirm handling lives in
        // MyPartPlanDialogListener.
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.common_tips, R.string.ipl_reset_plan_msg, R.string.common_cancel, R.string.common_confirm);
        dialog.setCallback(new MyPartPlanDialogListener(this));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open popup and leaves the screen only when no popup is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            dismissPopup();
        }
        else {
            if (type == 1)
                finish();
            else
                finishToStart();
        }
    }
}
