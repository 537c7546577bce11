package com.zenvonix.detection.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenvonix.cblib.common.enums.SkinPlanStatus;
import com.zenvonix.cblib.common.enums.SkinPlanType;
import com.zenvonix.cblib.common.enums.TestDeviceType;
import com.zenvonix.cblib.common.model.SkinPlanBean;
import com.zenvonix.cblib.common.model.SkinPlanJsonMode;
import com.zenvonix.cblib.common.utils.AppUtils;
import com.zenvonix.cblib.common.utils.Logger;
import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.cblib.config.DateFormats;
import com.zenvonix.detection.R;
import com.zenvonix.detection.data.SkinPlanJsonLoader;
import com.zenvonix.detection.data.SkinPlanPresenter;
import com.zenvonix.detection.data.SkinPlanView;
import com.zenvonix.detection.model.CommonAnalysisImpl;
import com.zenvonix.detection.model.InterfaceAnalysis;
import com.zenvonix.detection.model.DetDataSectionMode;
import com.zenvonix.detection.result.adapter.ChildAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a single skin test result: the parent screen's section list, with a footer of advice
 * texts, a skin-plan button and a forecast button. onCreate chooses the footer and list adapter
 * from the device type and the "type" intent extra. initEmpty then finds the footer views, and
 * bindAnalysis fills them from the first section's analysis map and the stored skin plans. Later
 * plan changes arrive through handle, which updates hasPlan and planId and rewrites the plan
 * button text.
 */
public class SingleResultActivity extends MirrorAnalysisResultActivity implements SkinPlanView {

	private String TAG = SingleResultActivity.class.getSimpleName();

	String sessionId;
	String reportCode;
	protected DetDataSectionMode sectionData;
	private View footerView;
	private View analysisLayout, measuresLayout, nursingLayout, lifeAdviceLayout, productsLayout;
	private TextView analysisTextView, measuresText, nursingText, lifeAdviceText, productsText;
	private String analysisContent, measuresContent, nursingContent, lifeAdviceContent, productsContent, preventiveContent;
	private HashMap<String, String> analysisMap;
	private TitleText measuresTitle;
	private Button forecastButton, skinPlanButton;
	private SkinPlanPresenter planHelper;

	/**
	 * Stays -1 until bindAnalysis finds a running plan of the resolved type or handle reports one
	 * with action 4096.
	 */
	private int planId = -1;
	private String planTypeName, planDateRange;
	private String planCheckRecord;
	private SkinPlanType planType = SkinPlanType.SkinPlanTypeUnknown;
	/**
	 * Picks between the two button texts in setPlanButtonText; bindAnalysis only ever sets it
	 * true, and only handle can clear it.
	 */
	private boolean hasPlan;

	/**
	 * 绑定数据 说明 填充分析数据到各组件
	 */
	private void bindAnalysis() {

		// Reads the first section, so sectionModes must be non-empty, which onCreate's own get(0)
		// already requires.
		analysisMap = sectionModes.get(0).getHashMapAnalysis();
		analysisContent = analysisMap.get("Analysis");
		// Every footer section follows the same rule: a blank or missing text hides the section,
		// and otherwise the section is shown with that text.
		if (StringUtils.isBlank(analysisContent)) {
			analysisLayout.setVisibility(View.GONE);
		} else {
			analysisLayout.setVisibility(View.VISIBLE);
			analysisTextView.setText(analysisContent);
		}
		measuresContent = analysisMap.get("Measures");
		preventiveContent = analysisMap.get("Preventive");
		// Preventive text wins over Measures: it retitles the second section and is shown in its
		// place, so Measures is used only when Preventive is blank.
		if (!StringUtils.isBlank(preventiveContent)) {
			measuresTitle.setText(R.string.analysis_title_prevention_measures);
			measuresLayout.setVisibility(View.VISIBLE);
			measuresText.setText(preventiveContent);
		} else if (StringUtils.isBlank(measuresContent)) {
			measuresLayout.setVisibility(View.GONE);
		} else {
			measuresLayout.setVisibility(View.VISIBLE);
			measuresText.setText(measuresContent);
		}
		nursingContent = analysisMap.get("NursingAdvice");
		if (StringUtils.isBlank(nursingContent)) {
			nursingLayout.setVisibility(View.GONE);
		} else {
			nursingLayout.setVisibility(View.VISIBLE);
			nursingText.setText(nursingContent);
		}
		lifeAdviceContent = analysisMap.get("LifeAdvice");
		if (StringUtils.isBlank(lifeAdviceContent)) {
			lifeAdviceLayout.setVisibility(View.GONE);
		} else {
			lifeAdviceLayout.setVisibility(View.VISIBLE);
			lifeAdviceText.setText(lifeAdviceContent);
		}
		productsContent = analysisMap.get("ProductsChoice");
		if (StringUtils.isBlank(productsContent)) {
			productsLayout.setVisibility(View.GONE);
		} else {
			productsLayout.setVisibility(View.VISIBLE);
			productsText.setText(productsContent);
		}
		findViewById(R.id.recommend_btn).setOnClickListener(new SingleResultExportListener(this));

		// 皮肤计划部分
		SkinPlanJsonLoader planLoader = new SkinPlanJsonLoader();
		SkinPlanJsonMode planMode = planLoader.loadPlan();
		SkinPlanType type;
		// When this is a MirrorAnalysisSingleResultActivity, the type is resolved with no
		// fallback; otherwise the moist type is passed as the default.
		if (this instanceof MirrorAnalysisSingleResultActivity) {
			type = planHelper.resolvePlanType(sectionData, lifeAdviceContent);
		} else {
			type = planHelper.resolvePlanTypeWithDefault(sectionData, lifeAdviceContent, SkinPlanType.SkinPlanTypeMoist);
		}
		SkinPlanJsonMode.PlanUnit unit = planHelper.findPlanUnit(planMode, type);
		// The plan button appears only when the type is known, the device is not Mizi and the plan
		// file has a unit for that type; otherwise it is hidden.
		if (type != SkinPlanType.SkinPlanTypeUnknown && deviceType != TestDeviceType.TestDeviceTypeMizi) {
			if (unit != null) {
				skinPlanButton.setVisibility(View.VISIBLE);
				String checkRecord = "";
				List<SkinPlanBean> skinPlans = planHelper.getSkinPlans(type);
				// A plan counts when its type code matches, it is running and its request status
				// is not finished. The loop does not stop at a match, so with two matching plans
				// the later one in the list sets checkRecord, planId and the date range.
				for (SkinPlanBean planBean : skinPlans) {
					if (type.getCode() == planBean.getSkinPlanType().getCode() && planBean.getSkinPlanStatus() == SkinPlanStatus.SkinPlanStatusRunning
							&& planBean.getReqStatus() != SkinPlanBean.SkinPlanReqStatus.SkinPlanReqStatusFinish) {
						hasPlan = true;
						checkRecord = planBean.getCheckRecord();
						planId = planBean.getPlanId();
						// Begin and end dates, each formatted with monthDayFormat and joined by
						// "~".
						planDateRange = DateFormats.monthDayFormat.format(planBean.getBeginDate()) + "~"
								+ DateFormats.monthDayFormat.format(planBean.getEndDate());
					}
				}
				planCheckRecord = checkRecord;
				planTypeName = unit.typeName;
				planType = type;
				setPlanButtonText(planTypeName);
				skinPlanButton.setOnClickListener(new SingleResultEmptyClickListener(this));
			} else {
				skinPlanButton.setVisibility(View.GONE);
			}
		} else {
			skinPlanButton.setVisibility(View.GONE);
		}

		// 预测按钮部分
		InterfaceAnalysis ca = CommonAnalysisImpl.instance();
		HashMap<String, String> cablemap = ca.getForecastText(sectionData);

		// The forecast button needs a non-empty forecast map and a mirror device; any other device
		// hides it even when forecast text exists.
		if (cablemap == null || cablemap.size() == 0) {
			forecastButton.setVisibility(View.GONE);
		} else {
			if (deviceType == TestDeviceType.TestDeviceTypeMirror) {
				String mirrordatetext = cablemap.get("text").toString();
				String mirrordatepath = cablemap.get("path").toString();
				forecastButton.setVisibility(View.VISIBLE);
				forecastButton.setOnClickListener(new SingleResultClickListener(this));
			} else {
				forecastButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public ListAdapter buildDummyData() {
		presenter = new ChildAdapter(this, new ArrayList<DetDataSectionMode>(), 1);
		return presenter;
	}

	@Override
	public void setSkinPlanList(List<SkinPlanBean> planList) {
	}

	@Override
	public void setSkinPlan(SkinPlanBean planBean) {
	}

	public void onFailure() {
	}

	/**
	 * super.onCreate must run first, because it provides sectionModes, deviceType, listView and
	 * the headers used here. planHelper must exist before initEmpty, since bindAnalysis calls it.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		sectionData = sectionModes.get(0);

		planHelper = new SkinPlanPresenter(this);

		// Mizi devices get their own footer and hide the last-result part of the analysis header.
		if (deviceType == TestDeviceType.TestDeviceTypeMizi) {
			footerView = this.getLayoutInflater().inflate(R.layout.listview_footer_analysis_mizi, null);
			headerAnalysisView.setLastResultVisibility(View.GONE);
		} else {
			footerView = this.getLayoutInflater().inflate(R.layout.listview_footer_analysis, null);
		}
		listView.addFooterView(footerView);

		// The extra defaults to 1. Type 2 shows an empty list without the header, type 5 or a Mizi
		// device shows an empty list in adapter mode 4, and anything else lists sectionModes in
		// mode 1.
		int type = getIntent().getIntExtra("type", 1);
		if (type == 2) {
			presenter = new ChildAdapter(this, new ArrayList<DetDataSectionMode>(), 1);
			listView.removeHeaderView(headerView);
		} else if (type == 5 || deviceType == TestDeviceType.TestDeviceTypeMizi) {
			presenter = new ChildAdapter(this, new ArrayList<DetDataSectionMode>(), 4);
		} else {
			presenter = new ChildAdapter(this, sectionModes, 1);
		}
		listView.setAdapter(presenter);

		// Runs last because it reads footerView, which is inflated above.
		initEmpty();

	}

	/**
	 * 初始化页脚中的分析视图并填充数据
	 */
	protected void initEmpty() {
		// All these lookups search the footer, whereas the recommend button that bindAnalysis
		// wires is found in the activity layout.
		analysisLayout = footerView.findViewById(R.id.analysis_1_layout);
		measuresLayout = footerView.findViewById(R.id.analysis_2_layout);
		nursingLayout = footerView.findViewById(R.id.analysis_3_layout);
		lifeAdviceLayout = footerView.findViewById(R.id.analysis_4_layout);
		productsLayout = footerView.findViewById(R.id.analysis_5_layout);
		measuresTitle = (TitleText) footerView.findViewById(R.id.analysis_2_title_text);
		analysisTextView = (TextView) footerView.findViewById(R.id.analysis_1_text);
		measuresText = (TextView) footerView.findViewById(R.id.analysis_2_text);
		nursingText = (TextView) footerView.findViewById(R.id.analysis_3_text);
		lifeAdviceText = (TextView) footerView.findViewById(R.id.analysis_4_text);
		productsText = (TextView) footerView.findViewById(R.id.analysis_5_text);
		forecastButton = (Button) footerView.findViewById(R.id.forecast_btn);
		skinPlanButton = (Button) footerView.findViewById(R.id.skin_plan_btn);
		bindAnalysis();

	}

	@Override
	public void hideLoading() {
		hideProgress();
	}

	@Override
	public void showToast(String message) {
		AppUtils.showToastAsync(message);
	}

	@Override
	public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
		return super.onKeyDown(paramInt, paramKeyEvent);
	}

	@Override
	public void finishPager() {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Logger.info(TAG, "onDestroy");
	}

	@Override
	protected void onStop() {
		super.onStop();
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

	/**
	 * Replaces "XX" in the chosen template with the type name; for example, a template "A XX B"
	 * with "Oily" gives "A Oily B". replaceAll treats the name as a regex replacement, so a '$' or
	 * '\' in it is interpreted rather than copied.
	 */
	private void setPlanButtonText(String typeName) {
		if (hasPlan) {
			String string = getString(R.string.skin_care_see).replaceAll("XX", typeName);
			skinPlanButton.setText(string);
		} else {
			String string = getString(R.string.skin_care_plan).replaceAll("XX", typeName);
			skinPlanButton.setText(string);
		}
	}

	@Override
	public void handle(int action, int value) {
		switch (action) {
		case 4096:
			hasPlan = true;
			planId = value;
			setPlanButtonText(planTypeName);
			break;
		case 4097:
			hasPlan = false;
			setPlanButtonText(planTypeName);
			break;
		}
	}
}
