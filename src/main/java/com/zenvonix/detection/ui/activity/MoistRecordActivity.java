/*
 * Shows moisture records through BaseRecordActivity with the tabs hidden and a moisture title
 * shown, and adds a footer of five analysis rows. In onCreate the footer is inflated and added,
 * and then initEmpty looks up its rows. Each childUpdate fills them from the first section's
 * analysis map, hiding any row whose text is blank, so the lookup must happen before the first
 * update.
 */
package com.zenvonix.detection.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvonix.cblib.common.utils.StringUtils;
import com.zenvonix.cblib.common.widget.TitleText;
import com.zenvonix.cblib.mirror.common.enums.GroupDataDimension;
import com.zenvonix.detection.R;
import com.zenvonix.detection.model.DetDataSectionMode;

import java.util.HashMap;
import java.util.List;

/**
 * 水份记录活动。
 */

public class MoistRecordActivity extends BaseRecordActivity {
    /**
     * Footer holding the five analysis rows; every view field below is found inside it.
     */
    private View analysisFooterView;
    private TextView analysisText1, analysisText2, analysisText3, analysisText4, analysisText5;
    private View analysisLayout1, analysisLayout2, analysisLayout3, analysisLayout4, analysisLayout5;
    /**
     * Title of the second row, switched to the prevention-measures text when preventive advice
     * exists.
     */
    private TitleText preventionTitle;
    /**
     * Analysis map of the first section from the latest update.
     */
    private HashMap<String, String> analysisMap;
    /**
     * Texts from the last fill, keyed in the map as Analysis, Measures, NursingAdvice, LifeAdvice,
     * ProductsChoice and Preventive.
     */
    private String analysis, measures, nursingAdvice, lifeAdvice, productsChoice, preventive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the parent's creation sees dimension code 0, then replaced
        // by moisture right after.
        dimension = GroupDataDimension.fromCode(0);
        super.onCreate(savedInstanceState);
        dimension = GroupDataDimension.GroupDimensionMoist;

        // Moisture records use the single moisture title instead of tabs.
        tabsView.setVisibility(View.GONE);
        findViewById(R.id.moist_tab_title).setVisibility(View.VISIBLE);

        getData();
        analysisFooterView = getLayoutInflater().inflate(R.layout.listview_footer_analysis_mizi, null);
        // The footer is added to the list before its views are looked up.
        listView.addFooterView(analysisFooterView);
        // Must follow the footer inflation, because every analysis view is looked up inside
        // analysisFooterView. fillData depends on the fields set there.
        initEmpty();
    }

    /**
     * Shows or hides each footer row from the first section's analysis map; the list must hold at
     * least one section.
     */
    private void fillData(List<DetDataSectionMode> mActSectionMode) {
        analysisMap = mActSectionMode.get(0).getHashMapAnalysis();
        analysis = analysisMap.get("Analysis");
        // A blank Analysis text hides the first row, and any other text shows it.
        if (StringUtils.isBlank(analysis)) {
            analysisLayout1.setVisibility(View.GONE);
        } else {
            analysisLayout1.setVisibility(View.VISIBLE);
            analysisText1.setText(analysis);
        }
        measures = analysisMap.get("Measures");
        preventive = analysisMap.get("Preventive");
        // The second row prefers Preventive over Measures. Preventive "A" with Measures "B" shows
        // "A" under the prevention title; blank Preventive with Measures "B" shows "B"; both blank
        // hides the row.
        if (!StringUtils.isBlank(preventive)) {
            preventionTitle.setText(R.string.analysis_title_prevention_measures);
            analysisLayout2.setVisibility(View.VISIBLE);
            analysisText2.setText(preventive);
        } else if (StringUtils.isBlank(measures)) {
            analysisLayout2.setVisibility(View.GONE);
        } else {
            analysisLayout2.setVisibility(View.VISIBLE);
            analysisText2.setText(measures);
        }
        nursingAdvice = analysisMap.get("NursingAdvice");
        // Rows three to five follow the same rule: blank hides the row, and any other text shows
        // it.
        if (StringUtils.isBlank(nursingAdvice)) {
            analysisLayout3.setVisibility(View.GONE);
        } else {
            analysisLayout3.setVisibility(View.VISIBLE);
            analysisText3.setText(nursingAdvice);
        }
        lifeAdvice = analysisMap.get("LifeAdvice");
        if (StringUtils.isBlank(lifeAdvice)) {
            analysisLayout4.setVisibility(View.GONE);
        } else {
            analysisLayout4.setVisibility(View.VISIBLE);
            analysisText4.setText(lifeAdvice);
        }
        productsChoice = analysisMap.get("ProductsChoice");
        if (StringUtils.isBlank(productsChoice)) {
            analysisLayout5.setVisibility(View.GONE);
        } else {
            analysisLayout5.setVisibility(View.VISIBLE);
            analysisText5.setText(productsChoice);
        }
        // The recommend button is hidden on every fill.
        findViewById(R.id.recommend_btn).setVisibility(View.GONE);
    }

    @Override
    public void childUpdate(List<DetDataSectionMode> mActSectionMode2) {
        fillData(mActSectionMode2);
    }

    /**
     * Looks up the footer's five analysis rows and the title of the second row. It may be called
     * only after analysisFooterView is inflated.
     */
    protected void initEmpty() {
        analysisLayout1 = analysisFooterView.findViewById(R.id.analysis_1_layout);
        analysisLayout2 = analysisFooterView.findViewById(R.id.analysis_2_layout);
        analysisLayout3 = analysisFooterView.findViewById(R.id.analysis_3_layout);
        analysisLayout4 = analysisFooterView.findViewById(R.id.analysis_4_layout);
        analysisLayout5 = analysisFooterView.findViewById(R.id.analysis_5_layout);

        preventionTitle = (TitleText) analysisFooterView.findViewById(R.id.analysis_2_title_text);

        analysisText1 = (TextView) analysisFooterView.findViewById(R.id.analysis_1_text);
        analysisText2 = (TextView) analysisFooterView.findViewById(R.id.analysis_2_text);
        analysisText3 = (TextView) analysisFooterView.findViewById(R.id.analysis_3_text);
        analysisText4 = (TextView) analysisFooterView.findViewById(R.id.analysis_4_text);
        analysisText5 = (TextView) analysisFooterView.findViewById(R.id.analysis_5_text);
    }
}
