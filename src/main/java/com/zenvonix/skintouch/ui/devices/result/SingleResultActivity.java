/*
 * Shows the result of one analysed section. loadSectionData stores the "sectionMode" extra as the
 * only entry of sectionModes. onCreate then picks a footer layout and an adapter from the device
 * type and the "type" extra, and bindViews and bindResultData fill five advice blocks from the
 * section's analysis map, hiding empty ones. The footer also carries a recommend button, a
 * forecast button shown only for mirror tests, and a skin plan button whose label follows running
 * plans through SkinPlanManager and the handle callback. onPostLoad rebinds the same data.
 */
package com.zenvonix.skintouch.ui.devices.result;

import android.os.Bundle;
import com.umeng.analytics.MobclickAgent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.format.DateFormats;
import com.zenvonix.cblib.common.model.DataSectionMode;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.analysis.score.AnalysisFactory;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.utils.UiUtils;
import com.zenvonix.skintouch.R;
import com.zenvonix.skintouch.contract.view.SkinPlanCallback;
import com.zenvonix.skintouch.ui.common.widget.TitleText;
import com.zenvonix.detection.data.SkinPlanJsonLoader;
import com.zenvonix.skintouch.ui.skinplan.SkinPlanManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link MirrorAnalysisResultActivity} subclass.
 *
 */
public class SingleResultActivity extends MirrorAnalysisResultActivity implements SkinPlanCallback{
    private String logTag = SingleResultActivity.class.getSimpleName();
    /**
     * The section from the intent; it also drives the plan type and forecast lookups.
     */
    protected DataSectionMode sectionMode;
    private HashMap<String, String> analysisMap;
    private View  footerView;
    private TitleText analysisTitle;
    private TextView analysis1Text, analysisText, nursingText, lifeAdviceText, productsText;
    private Button forecastButton, skinPlanButton;
    private View analysis1Layout, analysis2Layout, analysis3Layout, analysis4Layout, analysis5Layout;
    private String analysis, measures, nursingAdvice, lifeAdvice, productsChoice, preventive;
    /**
     * checkRecord is set on every successful plan-unit lookup (empty when no plan runs);
     * planPeriod only when a running plan matches.
     */
    String dimensions, testResults, checkRecord, planPeriod;
    SkinPlanManager skinPlanManager;
    /**
     * Chooses between the "see" and "plan" button texts. It starts from stored plans and is then
     * updated by handle().
     */
    boolean planRunning;
    /**
     * Stays -1 until a running plan or a join result supplies an id.
     */
    int planId = -1;
    /**
     * Assigned only when a plan unit is found; bindResultData decides with a local of the same
     * name.
     */
    SkinPlanType skinPlanType = SkinPlanType.SkinPlanTypeUnknown;
    String planTypeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skinPlanManager = new SkinPlanManager(this);
        // Mizi tests get their own footer layout and hide the last-test view.
        if (testType == TestDeviceType.TestDeviceTypeMizi) {
            footerView = getLayoutInflater().inflate(R.layout.listview_footer_analysis_mizi, null);
            lastTestResultView.setVisibility(View.GONE);
        } else {
            footerView = getLayoutInflater().inflate(R.layout.listview_footer_analysis, null);
        }

        listView.addFooterView(footerView);
        // "type" defaults to 1. Type 2 starts with an empty list and removes the header. Type 5 or
        // a Mizi test starts with an empty list and last argument 4. Anything else shows
        // sectionModes with last argument 1.
        int resultType = getIntent().getIntExtra("type", 1);
        if (resultType == 2) {
            adapter = new BasicSectionAdapter(this, new ArrayList<DataSectionMode>(), 1);
            listView.removeHeaderView(headerView);
        } else if(resultType == 5 || testType == TestDeviceType.TestDeviceTypeMizi){
            adapter = new BasicSectionAdapter(this, new ArrayList<DataSectionMode>(), 4);
        } else {
            adapter = new BasicSectionAdapter(this, sectionModes, 1);
        }

        listView.setAdapter(adapter);
        bindViews();
    }

    /**
     * The footer lookups must come first, because bindResultData writes into these views.
     */
    protected void bindViews() {
        analysis1Layout = footerView.findViewById(R.id.analysis_1_layout);
        analysis2Layout = footerView.findViewById(R.id.analysis_2_layout);
        analysis3Layout = footerView.findViewById(R.id.analysis_3_layout);
        analysis4Layout = footerView.findViewById(R.id.analysis_4_layout);
        analysis5Layout = footerView.findViewById(R.id.analysis_5_layout);
        analysisTitle = (TitleText) footerView.findViewById(R.id.analysis_2_title_text);
        analysis1Text = (TextView) footerView.findViewById(R.id.analysis_1_text);
        analysisText = (TextView) footerView.findViewById(R.id.analysis_2_text);
        nursingText = (TextView) footerView.findViewById(R.id.analysis_3_text);
        lifeAdviceText = (TextView) footerView.findViewById(R.id.analysis_4_text);
        productsText = (TextView) footerView.findViewById(R.id.analysis_5_text);
        forecastButton = (Button) footerView.findViewById(R.id.forecast_btn);
        skinPlanButton = (Button) footerView.findViewById(R.id.skin_plan_btn);
        bindResultData();
    }

    private void bindResultData() {
        // Requires sectionModes to hold at least one section and that section to return a non-null
        // analysis map.
        analysisMap = sectionModes.get(0).getHashMapAnalysis();
        analysis = analysisMap.get("Analysis");
        if(StringUtils.isEmpty(analysis)){
            analysis1Layout.setVisibility(View.GONE);
        }else{
            analysis1Layout.setVisibility(View.VISIBLE);
            analysis1Text.setText(analysis);
        }
        measures = analysisMap.get("Measures");
        preventive = analysisMap.get("Preventive");
        // Preventive text takes priority over Measures and also retitles the block; Measures alone
        // keeps the layout's title. With Preventive empty and Measures set, the block shows the
        // Measures text.
        if(!StringUtils.isEmpty(preventive)){
            analysisTitle.setText(R.string.analysis_title_prevention_measures);
            analysis2Layout.setVisibility(View.VISIBLE);
            analysisText.setText(preventive);
        }else if(StringUtils.isEmpty(measures)){
            analysis2Layout.setVisibility(View.GONE);
        }else{
            analysis2Layout.setVisibility(View.VISIBLE);
            analysisText.setText(measures);
        }
        nursingAdvice = analysisMap.get("NursingAdvice");
        if(StringUtils.isEmpty(nursingAdvice)){
            analysis3Layout.setVisibility(View.GONE);
        }else{
            analysis3Layout.setVisibility(View.VISIBLE);
            nursingText.setText(nursingAdvice);
        }
        lifeAdvice = analysisMap.get("LifeAdvice");
        if(StringUtils.isEmpty(lifeAdvice)){
            analysis4Layout.setVisibility(View.GONE);
        }else{
            analysis4Layout.setVisibility(View.VISIBLE);
            lifeAdviceText.setText(lifeAdvice);
        }
        productsChoice = analysisMap.get("ProductsChoice");
        if(StringUtils.isEmpty(productsChoice)){
            analysis5Layout.setVisibility(View.GONE);
        }else{
            analysis5Layout.setVisibility(View.VISIBLE);
            productsText.setText(productsChoice);
        }
        // 添加护肤品推荐按钮的处理
        findViewById(R.id.recommend_btn).setOnClickListener(new RecipeClickListener(this));

        // 护肤计划按钮的处理
        SkinPlanJsonMode planJsonModes = new SkinPlanJsonLoader().loadPlan();
        SkinPlanType skinPlanType;
        // Mirror screens use the plain plan type, which can be Unknown and then hides the button;
        // other screens fall back to Moist.
        if (this instanceof MirrorAnalysisSingleResultActivity) { //镜子
            skinPlanType = skinPlanManager.getPlanType(sectionMode, lifeAdvice);
        } else {
            skinPlanType = skinPlanManager.getPlanTypeOrDefault(sectionMode, lifeAdvice, SkinPlanType.SkinPlanTypeMoist);
        }
        SkinPlanJsonMode.PlanUnit unit = skinPlanManager.findPlanUnit(planJsonModes, skinPlanType);
        // An Unknown type or a Mizi test hides the button even when a unit exists; otherwise a
        // plan unit must be found in the loaded JSON.
        if (skinPlanType == SkinPlanType.SkinPlanTypeUnknown || testType == TestDeviceType.TestDeviceTypeMizi) {
            skinPlanButton.setVisibility(View.GONE);
        } else if (unit != null) {
            skinPlanButton.setVisibility(View.VISIBLE);
            List<SkinPlanBean> plans = skinPlanManager.getPlans(skinPlanType);
            String record = "";
            // When several running, unfinished plans match, the last one wins, since each match
            // overwrites record, planId and the "begin~end" period.
            for (SkinPlanBean plan : plans) {
                if (skinPlanType.getValue() == plan.getSkinPlanType().getValue() &&
                        plan.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusRunning && plan.getReqStatus() != SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusFinish) {
                    planRunning = true;
                    record = plan.getCheckRecord();
                    planId = plan.getPlanId();
                    planPeriod = DateFormats.DATE_FORMAT.format(plan.getBeginDate()) + "~" + DateFormats.DATE_FORMAT.format(plan.getEndDate());
                }
            }
            // Empty string when no running plan matched.
            checkRecord = record;
            this.planTypeName = unit.typeName;
            this.skinPlanType = skinPlanType;
            updateSkinPlanButton(this.planTypeName);

            skinPlanButton.setOnClickListener(new SkinPlanClickListener(this, unit));
        } else {
            skinPlanButton.setVisibility(View.GONE);
        }

        // The forecast button appears only for mirror tests with a non-empty map, which must then
        // contain "text" and "path" entries.
        HashMap<String, String> map = AnalysisFactory.getInstance().getForecast(sectionMode);
        if (null == map || map.size() == 0) {
            forecastButton.setVisibility(View.GONE);
        } else if (testType == TestDeviceType.TestDeviceTypeMirror) {
            String descript = map.get("text").toString();
            String imgPath = map.get("path").toString();
            forecastButton.setVisibility(View.VISIBLE);
            forecastButton.setOnClickListener(new SkinCareClickListener(this, imgPath, descript));
        } else {
            forecastButton.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces XX in the string resource with the plan type name; because replaceAll is used, a $
     * or backslash in txt is read as replacement syntax.
     */
    private void updateSkinPlanButton(String txt) {
        if (planRunning) {
            String planString = getString(R.string.skin_care_see).replaceAll("XX", txt);
            skinPlanButton.setText(planString);
        } else {
            String planString = getString(R.string.skin_care_plan).replaceAll("XX", txt);
            skinPlanButton.setText(planString);
        }

    }

    /**
     * Rebinds the footer from the current sectionModes once loading completes.
     */
    @Override
    protected void onPostLoad() {
        bindResultData();
    }

    @Override
    public void hideLoading() {
        dismissWaiting();
    }

    @Override
    public void showToast(String msg) {
        UiUtils.showToast(msg);
    }

    @Override
    public void finishPager() {

    }

    /**
     * SkinPlanManager reports results here. A join marks the plan running with the returned id. An
     * interrupt clears the running flag but keeps planId. Both refresh the button text, and other
     * codes are ignored.
     */
    @Override
    public void handle(int what, int id) {
        switch (what) {
            case SkinPlanManager.HANDLE_JOIN:
                planRunning = true;
                planId = id;
                updateSkinPlanButton(planTypeName);
                break;
            case SkinPlanManager.HANDLE_INTERRUPT:
                planRunning = false;
                updateSkinPlanButton(planTypeName);
                break;
            default:
                break;
        }
    }

    @Override
    public void setSkinPlanList(List<SkinPlanBean> beans) {

    }

    @Override
    public void setSkinPlan(SkinPlanBean bean) {

    }

    public void onFailure() {

    }

    /**
     * Also overwrites the adapter field with the new empty adapter.
     */
    @Override
    public ListAdapter buildDummyData() {
        return adapter = new BasicSectionAdapter(this, new ArrayList<DataSectionMode>(), 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.debug(logTag, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Always leaves exactly one element in sectionModes; that element is null when the extra is
     * absent.
     */
    @Override
    protected void loadSectionData() {
        sectionMode = getIntent().getParcelableExtra("sectionMode");
        Logger.debug(logTag, "sectionDataMode = " + sectionMode);
        sectionModes = new ArrayList<>();
        sectionModes.add(sectionMode);
    }
}
