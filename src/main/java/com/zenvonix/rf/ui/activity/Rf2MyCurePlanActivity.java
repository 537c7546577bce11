/*
 * Shows the cached nursing plan: care type, weekly count, a gear label for each of the cheek,
 * forehead, eye and neck buttons and, when opened with a nonzero from_type, the reminder days,
 * time and switch, plus a download button if care resources are missing. initListeners loads the
 * plan and its part details, then initView finds the views and calls bindPlanData, which fills
 * them and sets planState to match the finish button's label. addListener dereferences those
 * views, so initView must have run first. openCareActivity and openCareVideoActivity hand the plan
 * and a fixed list of four part codes to the care screens in a Bundle.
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
import com.zenvonix.cblib.common.utils.AnalyticsUtils;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.widget.switchBtn.SwitchView;
import com.zenvonix.rf.R;
import com.zenvonix.rf.nurse.NursePlanApi;
import com.zenvonix.rf.cache.RfCacheManager;
import com.zenvonix.rf.model.RfNursePlan;
import com.zenvonix.rf.model.RfNursePlan.PartNurseDetail;
import com.zenvonix.rf.ui.widget.headview.HeadPartsView2;
import com.zenvonix.rf.util.RFUtils;

import java.util.ArrayList;

@SuppressLint("StringFormatInvalid")
public class Rf2MyCurePlanActivity extends RfBaseActivity implements View.OnClickListener {

    /**
     * Plan summary labels and the four tappable part buttons, all filled by bindPlanData.
     */
    private TextView careTypeView, cureDescView, cureDayView,
            remindTimeView, headDescView, cheekButton,
            eyeButton, foreheadButton, neckButton;
    private Button btnFinish;
    private SwitchView remindSwitch;

    HeadPartsView2 headPartsView;
    /**
     * Per-part details, left null when the plan is empty; bindPlanData skips any that are null.
     */
    private PartNurseDetail cheekDetail, neckDetail, eyeDetail, foreheadDetail;
    /**
     * Set to the downloading label when startDownload runs.
     */
    String downloadingText;
    /**
     * Read from the "from_type" extra with default 0; 0 hides the reminder section and offers only
     * re-customization.
     */
    private int fromType;
    DownloadProgressButton downloadButton;

    RfNursePlan nursePlan;
    /**
     * Holds one of the five state constants below, mirroring what the finish button currently
     * means; set by bindPlanData and updateButtons.
     */
    int planState;
    final int stateCustomize = 1;
    final int stateStartCare = 2;
    final int stateFinish = 3;
    final int stateDownload = 4;
    final int stateDownloading = 5;

    @Override
    protected void initListeners() {
        // The plan may be empty, so details are resolved only after the isNurseEmpty check.
        nursePlan = RfCacheManager.getInstance().getNursePlan();
        fromType = getIntent().getIntExtra("from_type", 0);
        if (!RfNursePlan.isNurseEmpty(nursePlan)) {
            foreheadDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingForeheadPart);
            cheekDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingCheekPart);
            eyeDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingEyesPart);
            neckDetail = nursePlan.getPartNurseDetail(RFNursingPart.RFNursingNeckPart);
        }
        // initView ends by binding data, so the part details above must be resolved before this
        // call.
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_rf2_cure_plan;
    }

    @Override
    protected void loadData() {

    }

    public void addCurePartView(RFNursingPart partType, boolean flag) {

    }

    @Override
    protected void initData2() {
        addListener();
    }

    /**
     * Restores the finish button once resources are available: the download button is hidden, and
     * the state depends on isNursingDay, start care on a nursing day and a plain confirm
     * otherwise.
     */
    final void updateButtons() {
        downloadButton.setVisibility(View.GONE);
        btnFinish.setVisibility(View.VISIBLE);
        btnFinish.setEnabled(true);
        if (nursePlan.isNursingDay()) {
            btnFinish.setText(getString(R.string.start_care));
            planState = stateStartCare;
        } else {
            btnFinish.setText(getString(R.string.common_ok));
            planState = stateFinish;
        }
    }

    /**
     * Logs the analytics event, then asks yes/cancel; CurePlanConfirmCallback receives the answer
     * with a reference to this activity.
     */
    final void showRetailorDialog() {
        AnalyticsUtils.trackEventByRegion(activity, "RFDeviceService_mine_ReTailorMade_click");
        TwoButtonDialog dialog = new TwoButtonDialog(activity);
        dialog.showByResIdsWithButtons(R.string.common_tips, R.string.customization_again_tips, R.string.common_yes, R.string.common_cancel);
        dialog.setCallback(new CurePlanConfirmCallback(this));
    }

    /**
     * Part buttons route to this activity's onClick, while the finish and download buttons get
     * their own listener objects that hold this activity.
     */
    public void addListener() {
        btnFinish.setOnClickListener(new CurePlanActionClickListener(this));
        foreheadButton.setOnClickListener(this);
        cheekButton.setOnClickListener(this);
        eyeButton.setOnClickListener(this);
        neckButton.setOnClickListener(this);
        downloadButton.setCurrentText(getString(R.string.rf_download_btn_text));
        // A maximum of 100 lets download progress be reported as a percentage.
        downloadButton.setMaxProgress(100);
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    public void initView() {
        headPartsView =  findViewById(R.id.headPartsView2);
        // ChartRefreshTask runs on the head-parts view 1000 ms after this call.
        headPartsView.postDelayed(new ChartRefreshTask(this), 1000);
        headDescView =  findViewById(R.id.tv_head_desc);
        careTypeView =  findViewById(R.id.tv_care_type);
        cureDayView =  findViewById(R.id.tv_cure_day);
        remindTimeView =  findViewById(R.id.tv_remind_time);
        cureDescView =  findViewById(R.id.tv_cure_desc);
        btnFinish = findViewById(R.id.btn_finish);
        // Default label, which bindPlanData replaces whenever the plan is not empty.
        btnFinish.setText(getString(R.string.customization_again));
        foreheadButton =  findViewById(R.id.head_btn_forehead);
        eyeButton =  findViewById(R.id.head_btn_eye);
        cheekButton =  findViewById(R.id.head_btn_cheek);
        neckButton =  findViewById(R.id.head_btn_neck);
        remindSwitch =  findViewById(R.id.switchView);
        downloadButton =  findViewById(R.id.btn_download);
        // Must come last, since bindPlanData writes to every view found above.
        bindPlanData();
    }

    /**
     * Disables the download button so repeated taps cannot start a second download, hides the
     * finish button, and lets DownloadCallback handle the result.
     */
    final void startDownload() {
        downloadButton.setMaxProgress(100);
        downloadButton.setEnabled(false);
        downloadingText = getString(R.string.rf_downloading_btn_text);
        btnFinish.setVisibility(View.GONE);
        NursePlanApi nursePlanApi = new NursePlanApi();
        nursePlanApi.downloadResources(activity, new DownloadCallback(this));
    }

    final void openCareActivity() {
        // Part codes are listed as cheek, forehead, eyes, neck; openCareVideoActivity builds the
        // same order, so both care screens get identical lists.
        int[] partArray = new int[]{RFNursingPart.RFNursingCheekPart.getCode(), RFNursingPart.RFNursingForeheadPart.getCode(),
                RFNursingPart.RFNursingEyesPart.getCode(), RFNursingPart.RFNursingNeckPart.getCode()};
        ArrayList<Integer> list = new ArrayList<>();
        for (int partCode : partArray) {
            list.add(Integer.valueOf(partCode));
        }
        Bundle bundle = new Bundle();

        // The plan travels as a Parcelable under "NursePlanData" next to the "partList" codes.
        bundle.putParcelable("NursePlanData", nursePlan);
        bundle.putIntegerArrayList("partList", list);
        AppUtils.startActivityWithBundle(this.activity, RfBaseCareActivity.class, bundle);
    }

    final void openCareVideoActivity() {
        RFNursingPart[] partArray = new RFNursingPart[]{RFNursingPart.RFNursingCheekPart, RFNursingPart.RFNursingForeheadPart,
                RFNursingPart.RFNursingEyesPart, RFNursingPart.RFNursingNeckPart};
        ArrayList<Integer> list = new ArrayList<>();
        for (RFNursingPart part : partArray) {
            list.add(part.getCode());
        }
        Bundle bundle = new Bundle();

        bundle.putParcelable("NursePlanData", nursePlan);
        bundle.putIntegerArrayList("partList", list);
        AppUtils.startActivityWithBundle(this.activity, RfBaseCareVideoActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {

    }

    private void bindPlanData() {
        // With an empty plan the views keep their layout defaults and the button keeps the
        // re-customize label from initView.
        if (RfNursePlan.isNurseEmpty(nursePlan)) return;
        // Hidden by default; it reappears only below, when from_type is nonzero and resources are
        // not ready.
        downloadButton.setVisibility(View.GONE);
        careTypeView.setText(nursePlan.getNurseTypeStr());

        if (cureDescView != null) {
            cureDescView.setText(nursePlan.getOneWeekNurseCountStr());
        }

        // from_type 0 shows a read-only summary: re-customize button, reminder row hidden.
        if (fromType == 0) {
            btnFinish.setText(getString(R.string.customization_again));
            findViewById(R.id.ll_time).setVisibility(View.GONE);
            planState = stateCustomize;
        } else {
            // The same choice as updateButtons, made before the resource check may override it.
            if (nursePlan.isNursingDay()) {
                btnFinish.setText(getString(R.string.start_care));
                planState = stateStartCare;
            } else {
                btnFinish.setText(getString(R.string.common_ok));
                planState = stateFinish;
            }

            findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
            if (remindSwitch != null) remindSwitch.setOpened(nursePlan.isRemind());
            if (cureDayView != null) cureDayView.setText(nursePlan.getNurseDayOfWeekListStr());
            if (remindTimeView != null) remindTimeView.setText(nursePlan.getRemindTimeStr());
            NursePlanApi nursePlanApi = new NursePlanApi();
            // When resources are missing, the finish button becomes a cancel label and the state
            // moves to a download state.
            boolean resReady = nursePlanApi.isResourceReady(activity);
            if (resReady) {
                downloadButton.setVisibility(View.GONE);
            } else {
                downloadButton.setVisibility(View.VISIBLE);
                downloadButton.setCurrentText(getString(R.string.rf_download_btn_text));
                btnFinish.setText(getString(R.string.rf_download_cancel));
                // On a nursing day stateStartCare (2) becomes stateDownloading (5); otherwise
                // stateFinish (3) becomes stateDownload (4).
                if (planState == stateStartCare) {
                    planState = stateDownloading;
                } else {
                    planState = stateDownload;
                }
            }
        }
        // One colour and key-point label are shared by all four part buttons.
        int color = ContextCompat.getColor(activity, R.color.title_color);
        String keyPointText = getString(R.string.rf_key_point);
        // Version 2 formats take only the gear, turned into a string with + ""; other versions
        // also pass the part's nurse head as the first argument.
        if (RfCacheManager.getInstance().getRfVersion() == 2) {
            if (cheekDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_face), cheekDetail.getGear() + ""),
                        cheekButton, cheekDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingCheekPart, cheekDetail.isKeyPointPart());
            }
            if (foreheadDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_forehead), foreheadDetail.getGear() + ""),
                        foreheadButton, foreheadDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingForeheadPart, foreheadDetail.isKeyPointPart());
            }
            if (eyeDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_eye), eyeDetail.getGear() + ""),
                        eyeButton, eyeDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingEyesPart, eyeDetail.isKeyPointPart());
            }
            if (neckDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure2_solutions_neck), neckDetail.getGear() + ""),
                        neckButton, neckDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingNeckPart, neckDetail.isKeyPointPart());
            }
        } else {
            if (cheekDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_face), cheekDetail.getNurseHead(), cheekDetail.getGear() + ""),
                        cheekButton, cheekDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingCheekPart, cheekDetail.isKeyPointPart());
            }
            if (foreheadDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_forehead), foreheadDetail.getNurseHead(), foreheadDetail.getGear() + ""),
                        foreheadButton, foreheadDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingForeheadPart, foreheadDetail.isKeyPointPart());
            }
            if (eyeDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_eye), eyeDetail.getNurseHead(), eyeDetail.getGear() + ""),
                        eyeButton, eyeDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingEyesPart, eyeDetail.isKeyPointPart());
            }
            if (neckDetail != null) {
                RFUtils.setTextWithImage(activity, String.format(getString(R.string.cure_solutions_neck), neckDetail.getNurseHead(), neckDetail.getGear() + ""),
                        neckButton, neckDetail.isKeyPointPart(), keyPointText, color);
                addCurePartView(RFNursingPart.RFNursingNeckPart, neckDetail.isKeyPointPart());
            }
        }
        onClick(cheekButton);
        // The switch is synced to the plan on both from_type branches, including 0 where its row
        // is hidden.
        remindSwitch.setOpened(nursePlan.isRemind());
    }
}
