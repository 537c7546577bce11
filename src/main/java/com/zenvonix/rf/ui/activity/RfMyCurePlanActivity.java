/*
 * Displays the cached nursing plan: one labelled button per face part (cheek, forehead, eyes,
 * neck), a description for the selected part, the weekly schedule with its reminder switch, and
 * one action button whose meaning is tracked in planState. initListeners loads the plan and the
 * four part details, then initView binds the views and calls refreshView, which sets the texts,
 * picks planState and selects the cheek. addListener hands this activity to separate listener
 * objects for the head view, the action button and the download button. startDownload and
 * onDownloadFinished take planState out of the download states once resources arrive, and
 * openCareActivity and openPartsActivity pass the plan on.
 */
package com.zenvonix.rf.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvonix.cblib.dialog.TwoButtonDialog;
import com.zenvonix.cblib.common.bar.DownloadProgressButton;
import com.zenvonix.cblib.common.enums.RFNursingPart;
import com.zenvonix.cblib.common.utils.Analytics;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.switchBtn.SwitchView;
import com.zenvonix.rf.R;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.ui.widget.headview.BrokenLineRelativeLayout;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView;
import com.zenvonix.rf.util.RFUtils;

import java.util.ArrayList;

/**
 * 美容仪护理方案页
 */
@SuppressLint("StringFormatInvalid")
public class RfMyCurePlanActivity extends RfBaseActivity implements View.OnClickListener {
    private TextView headDescView; // 头部描述
    private TextView careTypeView; // 护理类型
    private TextView cureDayView; // 护理日期
    private TextView remindTimeView; // 提醒时间
    /**
     * Single action button; its label and planState change together in refreshView and
     * onDownloadFinished, so they must always be updated as a pair.
     */
    private Button finishButton;
    /**
     * Shows the plan's weekly nursing-count text; refreshView checks it for null before writing.
     */
    private TextView cureDescView;

    // 护理方案
    RfNursePlan nursePlan;
    /**
     * Per-part details taken from nursePlan in initListeners; each stays null when the plan is
     * empty or has no detail for that part, and every use below is null-guarded.
     */
    private RfNursePlan.PartNurseDetail foreheadDetail;
    private RfNursePlan.PartNurseDetail cheekDetail;
    private RfNursePlan.PartNurseDetail eyeDetail;
    private RfNursePlan.PartNurseDetail neckDetail;

    HeadPartsView headPartsView;// 头部View
    /**
     * Told the selected part and redrawn by setPartSelected on each selection.
     */
    BrokenLineRelativeLayout brokenLineView;// 脸部折线View

    /**
     * Part buttons start null and are bound in initView; refreshView, onClick and setPartSelected
     * dereference them, so initView must run before any of those.
     */
    private TextView foreheadButton = null; // 额头按钮
    private TextView eyeButton = null; // 眼睛按钮
    private TextView cheekButton = null; // 脸颊按钮
    private TextView neckButton = null; // 颈部按钮

    private SwitchView switchView; // 开启提醒
    DownloadProgressButton downloadButton; // 资源下载按钮

    /**
     * Read from the "from_type" intent extra, with 0 when it is absent; 0 selects the customize
     * state and hides the time row, while any other value shows the schedule and reminder and may
     * start the download flow.
     */
    private int fromType;
    // 1=from_type为0时，按钮显示"重新定制"
    // 2=护理日，按钮显示"开始护理"
    // 3=非护理日，按钮显示"确认"
    // 4=需下载资源，显示"下载" & "取消"
    // 5=护理日且需下载资源，显示"下载" & "取消"
    int planState;

    /**
     * Set by startDownload to the in-progress download label.
     */
    String downloadingText;

    /**
     * Values for planState, matching the numbered list above; planState itself stays 0 when no
     * plan is loaded. stateDownloading (5) is assigned before any download starts, for a nursing
     * day whose resources are missing.
     */
    final int stateCustomize = 1;
    final int stateStartCare = 2;
    final int stateFinish = 3;
    final int stateDownload = 4;
    final int stateDownloading = 5;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rf_cure_plan;
    }

    @Override
    protected void initListeners() {
        // The plan comes from the shared cache singleton, not from the intent, so this page shows
        // whichever plan was last cached.
        nursePlan = RfCacheManager.getInstance().getNursePlan();
        fromType = getIntent().getIntExtra("from_type", 0);

        // With an empty plan the four details stay null and refreshView does nothing, leaving the
        // layout defaults, the customize label set in initView, and planState at 0.
        if(!RfNursePlan.isNurseEmpty(nursePlan)) {
            // 获取四个部位的护理详情
            foreheadDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingForeheadPart);
            cheekDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingCheekPart);
            eyeDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingEyesPart);
            neckDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingNeckPart);
        }
        // Must follow the detail lookups, because initView calls refreshView, which reads these
        // fields.
        initView();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initData2() {
        // addListener dereferences views bound in initView, so initListeners has to have run
        // first.
        addListener();
    }

    public void addListener() {
        headPartsView.setPartsClickListener(new HeadPartSelectListener(this));

        finishButton.setOnClickListener(new CurePlanClickListener(this));

        foreheadButton.setOnClickListener(this);
        cheekButton.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
        neckButton.setOnClickListener(this);

        // The download button starts with the download label and a maximum of 100; startDownload
        // sets the same maximum again before each download.
        downloadButton.setCurrentText(getString(R.string.rf_download_btn_text));
        downloadButton.setMaxProgress(100);
        downloadButton.setOnClickListener(new PlanDownloadClickListener(this));
    }

    public void initView() {
        headPartsView = (HeadPartsView) findViewById(R.id.headPartsView);
        headPartsView.setSmallModel(true);
        // Posted on the head view so it runs on the UI thread one second later rather than during
        // setup.
        headPartsView.postDelayed(new InvalidatePlanRunnable(this), 1000);
        brokenLineView = (BrokenLineRelativeLayout) findViewById(R.id.brokenLineRelativeLayout);

        headDescView = (TextView) findViewById(R.id.tv_head_desc);
        careTypeView = (TextView) findViewById(R.id.tv_care_type);
        cureDayView = (TextView) findViewById(R.id.tv_cure_day);
        remindTimeView = (TextView) findViewById(R.id.tv_remind_time);
        cureDescView = (TextView) findViewById(R.id.tv_cure_desc);

        finishButton = (Button) findViewById(R.id.btn_finish);
        // This default label covers the empty-plan case; refreshView overwrites it whenever a plan
        // exists.
        finishButton.setText(getString(R.string.customization_again));

        foreheadButton = (TextView) findViewById(R.id.head_btn_forehead);
        eyeButton = (TextView) findViewById(R.id.head_btn_eye);
        cheekButton = (TextView) findViewById(R.id.head_btn_cheek);
        neckButton = (TextView) findViewById(R.id.head_btn_neck);
        switchView = (SwitchView) findViewById(R.id.switchView);
        downloadButton = (DownloadProgressButton) findViewById(R.id.btn_download);

        // Called last so that every view above is bound before refreshView reads it.
        refreshView();
    }

    /**
     * 刷新页面数据
     */
    private void refreshView() {
        // Everything below runs only for a non-empty plan; otherwise the views keep their initial
        // state.
        if (!RfNursePlan.isNurseEmpty(nursePlan)) {
            // Hidden first; only the missing-resource branch below shows it again.
            downloadButton.setVisibility(View.GONE);
            careTypeView.setText(nursePlan.getNurseTypeStr());
            if (cureDescView != null){
                cureDescView.setText(nursePlan.getOneWeekNurseCountStr());
            }

            if (fromType == 0) {
                finishButton.setText(getString(R.string.customization_again));
                // The customize path hides the time row, so the schedule and reminder-time texts
                // are never filled in on this path.
                findViewById(R.id.ll_time).setVisibility(View.GONE);
                planState = stateCustomize;
            } else {
                // A nursing day picks the start-care state and any other day the confirm state;
                // the resource check below may then replace either one.
                if (nursePlan.isNursingDay()) {
                    finishButton.setText(getString(R.string.start_care));
                    planState = stateStartCare;
                } else {
                    finishButton.setText(getString(R.string.common_ok));
                    planState = stateFinish;
                }
                findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                if (switchView != null){
                    switchView.setOpened(nursePlan.isRemind());
                }
                if (cureDayView != null){
                    cureDayView.setText(nursePlan.getNurseDayOfWeekListStr());
                }
                if (remindTimeView != null){
                    remindTimeView.setText(nursePlan.getRemindTimeStr());
                }
                NursePlanApi nursePlanApi = new NursePlanApi();
                // Version 2 never enters the download flow. Example: version 1 on a nursing day
                // with resources missing moves planState from 2 to 5 and gives the action button
                // the cancel-download label; on a non-nursing day 3 becomes 4.
                if (!nursePlanApi.isResourceReady(activity) && RfCacheManager.getInstance().getRfVersion() != 2) {
                    downloadButton.setVisibility(View.VISIBLE);
                    downloadButton.setCurrentText(getString(R.string.rf_download_btn_text));
                    finishButton.setText(getString(R.string.rf_download_cancel));
                    if (planState == stateStartCare) {
                        planState = stateDownloading;
                    } else {
                        planState = stateDownload;
                    }
                } else {
                    downloadButton.setVisibility(View.GONE);
                }
            }

            // Shared by all four part labels: the key-point label and title color are passed to
            // RFUtils.setTextWithImage together with each part's isKeyPointPart flag.
            int keyPointColor = ContextCompat.getColor(activity, R.color.title_color);
            String keyPointStr = getString(R.string.rf_key_point);

            // Version 2 format strings take only the gear, while other versions take the nurse
            // head and then the gear. In both cases the gear is turned into a String by
            // concatenation before formatting.
            if (RfCacheManager.getInstance().getRfVersion() == 2) {
                if (cheekDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_face), "" + cheekDetail.getGear()), cheekButton, cheekDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingCheekPart,cheekDetail.isKeyPointPart());
                }
                if (foreheadDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_forehead), "" + foreheadDetail.getGear()), foreheadButton, foreheadDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingForeheadPart,foreheadDetail.isKeyPointPart());
                }
                if (eyeDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_eye), "" + eyeDetail.getGear()), eyeButton, eyeDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingEyesPart,eyeDetail.isKeyPointPart());
                }
                if (neckDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_neck), "" + neckDetail.getGear()), neckButton, neckDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingNeckPart,neckDetail.isKeyPointPart());
                }
            } else {
                if (cheekDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_face), cheekDetail.getNurseHead(), "" + cheekDetail.getGear()), cheekButton, cheekDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingCheekPart,cheekDetail.isKeyPointPart());
                }
                if (foreheadDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_forehead), foreheadDetail.getNurseHead(), "" + foreheadDetail.getGear()), foreheadButton, foreheadDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingForeheadPart,foreheadDetail.isKeyPointPart());
                }
                if (eyeDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_eye), eyeDetail.getNurseHead(), "" + eyeDetail.getGear()), eyeButton, eyeDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingEyesPart,eyeDetail.isKeyPointPart());
                }
                if (neckDetail != null) {
                    RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_neck), neckDetail.getNurseHead(), "" + neckDetail.getGear()), neckButton, neckDetail.isKeyPointPart(), keyPointStr, keyPointColor);

                    addCurePartView(RFNursingPart.RFNursingNeckPart,neckDetail.isKeyPointPart());
                }
            }

            // 默认选中脸颊
            onClick(cheekButton);

            // Runs on both fromType paths without a null check, so switchView must exist in the
            // layout; on the customize path this is the only place the switch is set.
            switchView.setOpened(nursePlan.isRemind());
        }
    }

    private void addCurePartView(RFNursingPart curePart,boolean isKeyPoint){
    }

    @Override
    public void onClick(View v) {
        // Only the four part buttons are handled, and any other view id is ignored. The neck uses
        // resetToNeck on the head view, and the other parts use their select method. refreshView
        // calls this directly with cheekButton to make the cheek the default.
        if (v.getId() == R.id.head_btn_forehead) {
            setPartSelected(RFNursingPart.RFNursingForeheadPart);
            headPartsView.selectForehead();
        } else if (v.getId() == R.id.head_btn_cheek) {
            setPartSelected(RFNursingPart.RFNursingCheekPart);
            headPartsView.selectCheek();
        } else if (v.getId() == R.id.head_btn_eye) {
            setPartSelected(RFNursingPart.RFNursingEyesPart);
            headPartsView.selectEyes();
        } else if (v.getId() == R.id.head_btn_neck) {
            setPartSelected(RFNursingPart.RFNursingNeckPart);
            headPartsView.resetToNeck();
        }
    }

    /**
     * 设置部位并刷新UI
     */
    public void setPartSelected(RFNursingPart part) {
        // Selects exactly one of the four part buttons and rewrites headDescView from that part's
        // detail. Version 2 descriptions take the gear and nurse length; other versions take the
        // nurse head, gear and nurse length. When the part's detail is null, the previous
        // description text stays.
        int rfVersion = RfCacheManager.getInstance().getRfVersion();
        boolean isForUse2 = rfVersion == 2;

        // An enum value outside these four cases changes no buttons or text, but the broken-line
        // view below is still updated.
        switch (part) {
            case RFNursingForeheadPart:
                foreheadButton.setSelected(true);
                eyeButton.setSelected(false);
                cheekButton.setSelected(false);
                neckButton.setSelected(false);

                if (foreheadDetail != null) {
                    if (isForUse2) {
                        headDescView.setText(String.format(getString(R.string.cure2_solutions_forehead_desc)
                                , "" + foreheadDetail.getGear(), "" + foreheadDetail.getNurseLength()));
                    } else {
                        headDescView.setText(String.format(getString(R.string.cure_solutions_forehead_desc)
                                , foreheadDetail.getNurseHead(), "" + foreheadDetail.getGear(), "" + foreheadDetail
                                .getNurseLength()));
                    }
                }

                break;
            case RFNursingEyesPart:
                foreheadButton.setSelected(false);
                eyeButton.setSelected(true);
                cheekButton.setSelected(false);
                neckButton.setSelected(false);

                if (eyeDetail != null) {
                    if (isForUse2) {
                        headDescView.setText(String.format(getString(R.string.cure2_solutions_eye_desc)
                                , "" + eyeDetail.getGear(), "" + eyeDetail.getNurseLength()));
                    } else {
                        headDescView.setText(String.format(getString(R.string.cure_solutions_eye_desc)
                                , eyeDetail.getNurseHead(), "" + eyeDetail.getGear(), "" + eyeDetail.getNurseLength()));
                    }
                }

                break;
            case RFNursingCheekPart:
                foreheadButton.setSelected(false);
                eyeButton.setSelected(false);
                cheekButton.setSelected(true);
                neckButton.setSelected(false);

                if (cheekDetail != null) {
                    if (isForUse2) {
                        headDescView.setText(String.format(getString(R.string.cure2_solutions_face_desc)
                                , "" + cheekDetail.getGear(), "" + cheekDetail.getNurseLength()));
                    } else {
                        headDescView.setText(String.format(getString(R.string.cure_solutions_face_desc)
                                , cheekDetail.getNurseHead(), "" + cheekDetail.getGear(), "" + cheekDetail
                                .getNurseLength()));
                    }
                }

                break;
            case RFNursingNeckPart:
                foreheadButton.setSelected(false);
                eyeButton.setSelected(false);
                cheekButton.setSelected(false);
                neckButton.setSelected(true);

                if (neckDetail != null) {
                    if (isForUse2) {
                        headDescView.setText(String.format(getString(R.string.cure2_solutions_neck_desc)
                                , "" + neckDetail.getGear(), "" + neckDetail.getNurseLength()));
                    } else {
                        headDescView.setText(String.format(getString(R.string.cure_solutions_neck_desc)
                                , neckDetail.getNurseHead(), "" + neckDetail.getGear(), "" + neckDetail
                                .getNurseLength()));
                    }
                }

                break;
        }

        // Runs for every part, so the face line view always follows the selection; invalidate
        // forces it to redraw with the new part.
        brokenLineView.setPartSelected(part);
        brokenLineView.invalidate();
    }

    /**
     * 开始下载
     */
    final void startDownload() {
        // Disabling the download button and hiding the action button stop a second start or a
        // cancel while resources are fetched. CurePlanDownloadCallback receives the result, and
        // onDownloadFinished shows the action button again.
        downloadButton.setMaxProgress(100);
        downloadButton.setEnabled(false);
        downloadingText = getString(R.string.rf_downloading_btn_text);
        finishButton.setVisibility(View.GONE);
        // 下载
        NursePlanApi nursePlanApi = new NursePlanApi();
        nursePlanApi.downloadResources(activity, new CurePlanDownloadCallback(this));
    }

    /**
     * 打开序列护理界面
     */
    final void openCareActivity() {
        // Part codes are sent in the fixed order cheek, forehead, eyes, neck, with the whole plan
        // under "NursePlanData", to RfBaseCareActivity.
        int[] parts = new int[]{
                RFNursingPart.RFNursingCheekPart.getCode(),
                RFNursingPart.RFNursingForeheadPart.getCode(),
                RFNursingPart.RFNursingEyesPart.getCode(),
                RFNursingPart.RFNursingNeckPart.getCode()
        };
        ArrayList<Integer> partList = new ArrayList<>();
        for (int part : parts) {
            partList.add(part);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("NursePlanData", nursePlan);
        bundle.putIntegerArrayList("partList", partList);
        AppUtils.startActivityWithBundle(activity, RfBaseCareActivity.class, bundle);
    }

    /**
     * 按部位列表打开指定的护理界面
     */
    void openPartsActivity(Class target) {
        // Builds the same bundle as openCareActivity, but the caller chooses the target activity.
        int[] parts = new int[]{
                RFNursingPart.RFNursingCheekPart.getCode(),
                RFNursingPart.RFNursingForeheadPart.getCode(),
                RFNursingPart.RFNursingEyesPart.getCode(),
                RFNursingPart.RFNursingNeckPart.getCode()
        };
        ArrayList<Integer> partList = new ArrayList<>();
        for (int part : parts) {
            partList.add(part);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable("NursePlanData", nursePlan);
        bundle.putIntegerArrayList("partList", partList);
        AppUtils.startActivityWithBundle(activity, target, bundle);
    }

    /**
     * Leaves the download states: the action button comes back enabled, and planState is
     * recomputed from isNursingDay alone, giving 2 (start care) or 3 (confirm). nursePlan is read
     * without a check, so a loaded plan is required.
     */
    final void onDownloadFinished() {
        downloadButton.setVisibility(View.GONE);
        finishButton.setVisibility(View.VISIBLE);
        finishButton.setEnabled(true);

        if (nursePlan.isNursingDay()) {
            finishButton.setText(getString(R.string.start_care));
            planState = stateStartCare;
        } else {
            finishButton.setText(getString(R.string.common_ok));
            planState = stateFinish;
        }

    }

    /**
     * 显示重新定制弹出框
     */
    final void showReTailorDialog() {
        // The analytics event is logged on each call before the dialog shows; the yes and cancel
        // choices go to CurePlanDialogListener.
        Analytics.trackEventByRegion(activity, "RFDeviceService_mine_ReTailorMade_click");
        final TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.common_tips, R.string.customization_again_tips, R.string.common_yes, R.string.common_cancel);
        dialog.setCallback(new CurePlanDialogListener(this));
    }

}
